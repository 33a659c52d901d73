/*
 * Holds fixed sequences of Point values, grouped by pass number and by path variant, in static
 * arrays that are filled on demand and handed out by reference. A caller first runs loadPoint with
 * a pass number, which dispatches to the matching loadPointN to write fresh Point objects into
 * that pass's arrays, and then calls getPoint with the pass and a path number to receive one of
 * those arrays. Until the matching loader has run, a pass's arrays hold only nulls. Each Point
 * pairs a small code from 1 to 4 in x with a number in y, and getPlace answers 4 whatever it is
 * asked.
 */
package xixi.avg.npc;

import android.graphics.Point;

/**
 * Every member is static, so the arrays are state shared by all callers, and a load for one pass
 * is seen by anyone holding that pass's arrays.
 */
public class NpcPoint {
	
	/**
	 * Must run before getPoint for the same pass. A currPass outside 1 to 31 matches no case and
	 * returns without touching any array, so loaded arrays keep their contents and unloaded ones
	 * stay null.
	 */
	public static void loadPoint(int currPass){		
		switch(currPass){
		case 1:loadPoint1();break;
		case 2:loadPoint2();break;
		case 3:loadPoint3();break;
		case 4:loadPoint4();break;
		case 5:loadPoint5();break;
		case 6:loadPoint6();break;
		case 7:loadPoint7();break;
		case 8:loadPoint8();break;
		case 9:loadPoint9();break;
		case 10:loadPoint10();break;
		case 11:loadPoint11();break;
		case 12:loadPoint12();break;
		case 13:loadPoint13();break;
		case 14:loadPoint14();break;
		case 15:loadPoint15();break;
		case 16:loadPoint16();break;
		case 17:loadPoint17();break;
		case 18:loadPoint18();break;
		case 19:loadPoint19();break;
		case 20:loadPoint20();break;
		case 21:loadPoint21();break;
		case 22:loadPoint22();break;
		case 23:loadPoint23();break;
		case 24:loadPoint24();break;
		case 25:loadPoint25();break;
		case 26:loadPoint26();break;
		case 27:loadPoint27();break;
		case 28:loadPoint28();break;
		case 29:loadPoint29();break;
		case 30:loadPoint30();break;
		case 31:loadPoint31();break;
		}		
	}
	
		/**
		 * Pass 1 has a single sequence, so all ten slots of p1 are written, and getPoint ignores
		 * pathD for this pass.
		 */
		public static void loadPoint1(){
			p1[0]=new Point(4,325);
			p1[1]=new Point(1,55);
			p1[2]=new Point(4,764);		
			p1[3]=new Point(2,348);
			p1[4]=new Point(3,430);
			p1[5]=new Point(2,393);
			p1[6]=new Point(3,188);
					
			p1[7]=new Point(1,319);
			// y may be negative (-100 here, as in p3[13] and p6[7]); nothing in this class bounds
			// y, so it is stored as given.
			p1[8]=new Point(3,-100);
			p1[9]=new Point(1,128);
		}
		/**
		 * Pass 2 has two variants: p2_2 repeats p2_1 at indices 0, 2 and 4 and differs only at 1
		 * and 3, so a change to a shared point has to be made in both arrays.
		 */
		public static void loadPoint2(){
			p2_1[0]=new Point(4,251);
			p2_1[1]=new Point(1,75);
			p2_1[2]=new Point(4,640);			
			p2_1[3]=new Point(2,232);				
			p2_1[4]=new Point(4,960);
			
			p2_2[0]=new Point(4,251);
			p2_2[1]=new Point(2,410);
			p2_2[2]=new Point(4,640);			
			p2_2[3]=new Point(1,232);				
			p2_2[4]=new Point(4,960);
		}
		/**
		 * Fourteen points fill p3 exactly; adding one means enlarging the array declared below, or
		 * the write throws ArrayIndexOutOfBoundsException.
		 */
		public static void loadPoint3(){
			p3[0]=new Point(4,142);
			p3[1]=new Point(1,58);
			p3[2]=new Point(4,287);
					
			p3[3]=new Point(2,344);
			p3[4]=new Point(3,194);
			p3[5]=new Point(2,447);
			p3[6]=new Point(4,446);
			p3[7]=new Point(1,310);					
			p3[8]=new Point(4,691);
			p3[9]=new Point(2,447);	
			p3[10]=new Point(4,832);
			p3[11]=new Point(1,58);	

			p3[12]=new Point(3,619);
			p3[13]=new Point(1,-100);
		}	
		public static void loadPoint4(){
			p4[0]=new Point(2,196);
			p4[1]=new Point(4,348);
			p4[2]=new Point(1,64);
			p4[3]=new Point(4,576);
			p4[4]=new Point(2,212);
			p4[5]=new Point(4,794);
			p4[6]=new Point(2,389);
			p4[7]=new Point(3,249);	
			
			p4[8]=new Point(2,540);
		}
		public static void loadPoint5(){
			p5[0]=new Point(1,26);
			p5[1]=new Point(4,873);			
			p5[2]=new Point(2,445);
									
			p5[3]=new Point(3,331);
			p5[4]=new Point(1,177);
			p5[5]=new Point(4,622);
			p5[6]=new Point(2,265);
			
		}
		public static void loadPoint6(){
			p6[0]=new Point(4,108);
			p6[1]=new Point(2,380);
			p6[2]=new Point(4,320);
					
			p6[3]=new Point(1,105);
			p6[4]=new Point(4,533);
			p6[5]=new Point(2,380);
			p6[6]=new Point(4,706);
			p6[7]=new Point(1,-100);
		}
			/**
			 * p7_2 is the shorter variant: its last two points equal p7_1[4] and p7_1[6], and its
			 * index 2 keeps the y of p7_1[5] with a different x.
			 */
			public static void loadPoint7(){	
				p7_1[0]=new Point(4,230);
				p7_1[1]=new Point(2,232);
				p7_1[2]=new Point(4,412);
						
				p7_1[3]=new Point(1,53);
				p7_1[4]=new Point(4,636);
				p7_1[5]=new Point(2,225);					
				p7_1[6]=new Point(4,960);
				
				p7_2[0]=new Point(1,400);
				p7_2[1]=new Point(4,636);
				p7_2[2]=new Point(1,225);					
				p7_2[3]=new Point(4,960);
			}
			/**
			 * The two pass-8 variants differ only in the x of index 1 (2 versus 1).
			 */
			public static void loadPoint8(){
				p8_1[0]=new Point(4,749);
				p8_1[1]=new Point(2,234);
				p8_1[2]=new Point(3,204);
									
				p8_2[0]=new Point(4,749);
				p8_2[1]=new Point(1,234);
				p8_2[2]=new Point(3,204);
			}
			/**
			 * All four pass-9 variants share indices 0 and 2, and index 1 takes each pairing of x
			 * 4 or 3 with y 271 or 575, giving four arrays of three points.
			 */
			public static void loadPoint9(){
				p9_1[0]=new Point(2,273);
				p9_1[1]=new Point(4,271);
				 
				p9_1[2]=new Point(2,500);
				
				p9_2[0]=new Point(2,273);
				p9_2[1]=new Point(3,271);			
				p9_2[2]=new Point(2,500);
				
				p9_3[0]=new Point(2,273);
				p9_3[1]=new Point(4,575);
				
				p9_3[2]=new Point(2,500);
				
				p9_4[0]=new Point(2,273);
				p9_4[1]=new Point(3,575);			
				p9_4[2]=new Point(2,500);
			}
			/**
			 * p10_2 differs from p10_1 only in the x at index 1, while p10_3 is p10_1 without its
			 * first point, which is why p10_3 has five slots instead of six.
			 */
			public static void loadPoint10(){
				p10_1[0]=new Point(4,178);
				p10_1[1]=new Point(2,216	);
				p10_1[2]=new Point(4,873);		
				
				p10_1[3]=new Point(2,438);
				p10_1[4]=new Point(3,553);
				p10_1[5]=new Point(2,534);
				
				p10_2[0]=new Point(4,178);
				p10_2[1]=new Point(1,216	);
				p10_2[2]=new Point(4,873);		
				
				p10_2[3]=new Point(2,438);
				p10_2[4]=new Point(3,553);
				p10_2[5]=new Point(2,534);
				
				p10_3[0]=new Point(2,216	);
				p10_3[1]=new Point(4,873);		
				
				p10_3[2]=new Point(2,438);
				p10_3[3]=new Point(3,553);
				p10_3[4]=new Point(2,534);
			}	
	/**
	 * Passes 11 and 12 have one sequence each, so getPoint returns pp1 or pp2 for any pathD.
	 */
	public static void loadPoint11(){
		pp1[0]=new Point(2,135);
		pp1[1]=new Point(4,814);
		pp1[2]=new Point(2,308);
		pp1[3]=new Point(3,531);
		pp1[4]=new Point(2,433);
		pp1[5]=new Point(3,212);
		pp1[6]=new Point(1,308);
		pp1[7]=new Point(3,0);
	}
		public static void loadPoint12(){
			pp2[0]=new Point(1,401);
			pp2[1]=new Point(3,124);
						
			pp2[2]=new Point(1,89);
			pp2[3]=new Point(4,778);
			pp2[4]=new Point(2,390);
			pp2[5]=new Point(3,637);
			pp2[6]=new Point(2,540);
		}	
	/**
	 * The two pass-13 variants swap x codes at indices 1 and 3 (3 and 4 versus 4 and 3), and index
	 * 1 also changes y from 154 to 754.
	 */
	public static void loadPoint13(){
		pp3_1[0]=new Point(2,89);
		pp3_1[1]=new Point(3,154);
		pp3_1[2]=new Point(2,354);		
		
		pp3_1[3]=new Point(4,446);
		pp3_1[4]=new Point(2,540);
		
		
		pp3_2[0]=new Point(2,89);
		pp3_2[1]=new Point(4,754);
		pp3_2[2]=new Point(2,354);		
		
		pp3_2[3]=new Point(3,446);
		pp3_2[4]=new Point(2,540);
	}
	/**
	 * pp4_2 differs from pp4_1 only in the x at index 1 (1 versus 2).
	 */
	public static void loadPoint14(){
		pp4_1[0]=new Point(4,225);
		pp4_1[1]=new Point(2,257);
		pp4_1[2]=new Point(4,479);		
		
		pp4_1[3]=new Point(2,372);
		// Index 5 is written before index 4; the writes are independent, so the order does not
		// matter as long as every slot from 0 to 6 is set.
		pp4_1[5]=new Point(1,158);	
		pp4_1[4]=new Point(4,702);
		pp4_1[6]=new Point(4,960);
		
		pp4_2[0]=new Point(4,225);
		pp4_2[1]=new Point(1,257);
		pp4_2[2]=new Point(4,479);		
		
		pp4_2[3]=new Point(2,372);
		pp4_2[4]=new Point(4,702);
		
		pp4_2[5]=new Point(1,158);	
		pp4_2[6]=new Point(4,960);
	}
		/**
		 * The four pass-15 variants combine x 4 or 3 at index 1 with (3,156) or (4,742) at index
		 * 3, while indices 0, 2 and 4 are common to all.
		 */
		public static void loadPoint15(){
			pp5_1[0]=new Point(2,108);
			pp5_1[1]=new Point(4,431);
			pp5_1[2]=new Point(2,318);		
			pp5_1[3]=new Point(3,156);		
			pp5_1[4]=new Point(2,540);
						
			pp5_2[0]=new Point(2,108);
			pp5_2[1]=new Point(4,431);
			pp5_2[2]=new Point(2,318);		
			pp5_2[3]=new Point(4,742);		
			pp5_2[4]=new Point(2,540);
			
			pp5_3[0]=new Point(2,108);
			pp5_3[1]=new Point(3,431);
			pp5_3[2]=new Point(2,318);		
			pp5_3[3]=new Point(3,156);		
			pp5_3[4]=new Point(2,540);
			
			pp5_4[0]=new Point(2,108);
			pp5_4[1]=new Point(3,431);
			pp5_4[2]=new Point(2,318);		
			pp5_4[3]=new Point(4,742);		
			pp5_4[4]=new Point(2,540);
		}
		/**
		 * The pass-16 variants share indices 0, 2 and 4 and differ at index 1 and in the x of
		 * index 3.
		 */
		public static void loadPoint16(){
			pp6_1[0]=new Point(2,387);
			pp6_1[1]=new Point(4,278);
			pp6_1[2]=new Point(1,70);		
			pp6_1[3]=new Point(4,459);
			pp6_1[4]=new Point(2,540);
			
			pp6_2[0]=new Point(2,387);
			pp6_2[1]=new Point(3,638);
			pp6_2[2]=new Point(1,70);		
					
			pp6_2[3]=new Point(3,459);
			pp6_2[4]=new Point(2,540);
		}
		/**
		 * pp7_2 opens with (2,164), where pp7_1[3] has (1,164), then copies pp7_1 from index 4 to
		 * the end, seven points in all.
		 */
		public static void loadPoint17(){
			pp7_1[0]=new Point(4,141);
			pp7_1[1]=new Point(2,387);
			pp7_1[2]=new Point(4,322);		
			pp7_1[3]=new Point(1,164);		
			pp7_1[4]=new Point(4,609);			
			pp7_1[5]=new Point(1,61);
			pp7_1[6]=new Point(4,864);
			pp7_1[7]=new Point(2,387);
			pp7_1[8]=new Point(3,642);
			pp7_1[9]=new Point(2,540);
						
			pp7_2[0]=new Point(2,164);
			pp7_2[1]=new Point(4,609);
			pp7_2[2]=new Point(1,61);
			pp7_2[3]=new Point(4,864);
			pp7_2[4]=new Point(2,387);
			pp7_2[5]=new Point(3,642);
			pp7_2[6]=new Point(2,540);
		}
				public static void loadPoint18(){
					pp8_1[0]=new Point(2,348);
					pp8_1[1]=new Point(4,312);
					pp8_1[2]=new Point(1,246);		
					pp8_1[3]=new Point(4,489);
					pp8_1[4]=new Point(2,540);
					
					pp8_2[0]=new Point(1,89);
					pp8_2[1]=new Point(3,640);
					pp8_2[2]=new Point(2,246);		
					pp8_2[3]=new Point(3,489);
					pp8_2[4]=new Point(2,540);
				}
						/**
						 * pp9_2 is a point-for-point copy of pp9_1, and pp9_4 of pp9_3, yet each
						 * is its own array of separate Point objects, so editing one leaves its
						 * twin unchanged.
						 */
						public static void loadPoint19(){
							pp9_1[0]=new Point(4,189);
							pp9_1[1]=new Point(1,33);
							pp9_1[2]=new Point(4,439);		
							
							pp9_1[3]=new Point(2,540);
							pp9_2[0]=new Point(4,189);
							pp9_2[1]=new Point(1,33);
							pp9_2[2]=new Point(4,439);		
						
							pp9_2[3]=new Point(2,540);
							
							pp9_3[0]=new Point(3,693);
							pp9_3[1]=new Point(1,33);
							pp9_3[2]=new Point(3,439);		
							
							pp9_3[3]=new Point(2,540);
							pp9_4[0]=new Point(3,693);
							pp9_4[1]=new Point(1,33);
							pp9_4[2]=new Point(3,439);		
						
							pp9_4[3]=new Point(2,540);
							
						}
				/**
				 * pp10_2 equals pp10_1 from index 2 on, and pp10_3 differs from pp10_1 only in the
				 * x at index 1.
				 */
				public static void loadPoint20(){					
					pp10_1[0]=new Point(4,645);
					pp10_1[1]=new Point(2,198);
					pp10_1[2]=new Point(4,863);		
					
					pp10_1[3]=new Point(2,445);
					pp10_1[4]=new Point(3,617);
					pp10_1[5]=new Point(2,540);
					
					pp10_2[0]=new Point(4,863);
					
					pp10_2[1]=new Point(2,445);
					pp10_2[2]=new Point(3,617);
					pp10_2[3]=new Point(2,540);
					
					pp10_3[0]=new Point(4,645);
					pp10_3[1]=new Point(1,198);
					pp10_3[2]=new Point(4,863);		
					
					pp10_3[3]=new Point(2,445);
					pp10_3[4]=new Point(3,617);
					pp10_3[5]=new Point(2,540);
					
				}
		public static void loadPoint21(){
			//walk1
			ppp1_1[0]=new Point(4,215);
			ppp1_1[1]=new Point(2,354);
			ppp1_1[2]=new Point(4,381);
			
			ppp1_1[3]=new Point(1,43);
			ppp1_1[4]=new Point(4,716);
			ppp1_1[5]=new Point(2,235);
			
			ppp1_1[6]=new Point(4,779);
			ppp1_1[7]=new Point(2,362);
			
			ppp1_1[8]=new Point(4,960);
			
			//walk2
			ppp1_2[0]=new Point(4,215);
			// The second walk shares its first two points with the first, then takes a shorter
			// route of seven points whose last three equal ppp1_1[6] to ppp1_1[8].
			ppp1_2[1]=new Point(2,354);
			ppp1_2[2]=new Point(4,583);
			
			ppp1_2[3]=new Point(1,235);
			ppp1_2[4]=new Point(4,779);
			ppp1_2[5]=new Point(2,362);
			
			ppp1_2[6]=new Point(4,960);
			
		}
		/**
		 * All three pass-22 arrays hold identical values; they are still separate arrays, so
		 * getPoint hands out a different array object for each path.
		 */
		public static void loadPoint22(){					
					ppp2_1[0]=new Point(2,143);
					ppp2_1[1]=new Point(3,126);
					ppp2_1[2]=new Point(2,325);		
						
					ppp2_1[3]=new Point(4,736);									
					ppp2_1[4]=new Point(2,540);
					
					ppp2_2[0]=new Point(2,143);
					ppp2_2[1]=new Point(3,126);
					ppp2_2[2]=new Point(2,325);		
					ppp2_2[3]=new Point(4,736);									
					ppp2_2[4]=new Point(2,540);
					
					ppp2_3[0]=new Point(2,143);
					ppp2_3[1]=new Point(3,126);
					ppp2_3[2]=new Point(2,325);		
						
					ppp2_3[3]=new Point(4,736);									
					ppp2_3[4]=new Point(2,540);
					
					
				}
		/**
		 * Both pass-23 variants follow the same x pattern 4, 2, 4, 1, 4 with different y values
		 * and end on (4,960).
		 */
		public static void loadPoint23(){
			ppp3_1[0]=new Point(4,289);
			ppp3_1[1]=new Point(2,223);
			ppp3_1[2]=new Point(4,609);		
			
			ppp3_1[3]=new Point(1,97);
			ppp3_1[4]=new Point(4,960);
			
			
			ppp3_2[0]=new Point(4,182);
			ppp3_2[1]=new Point(2,446);
			ppp3_2[2]=new Point(4,723);		
			
			ppp3_2[3]=new Point(1,300);
			ppp3_2[4]=new Point(4,960);
		}
		/**
		 * ppp4_2 keeps ppp4_1's first two points and its last, ppp4_3 is the same with x 1 at
		 * index 1, and ppp4_4 has ppp4_1's five-point shape with x 1 at index 1 and (2,450) at
		 * index 3.
		 */
		public static void loadPoint24(){
			ppp4_1[0]=new Point(4,219);
			ppp4_1[1]=new Point(2,260);
			ppp4_1[2]=new Point(4,575);		
			
			ppp4_1[3]=new Point(1,80);
			ppp4_1[4]=new Point(4,960);
			
				
			ppp4_2[0]=new Point(4,219);
			ppp4_2[1]=new Point(2,260);
			ppp4_2[2]=new Point(4,960);
			
			ppp4_3[0]=new Point(4,219);
			ppp4_3[1]=new Point(1,260);
			ppp4_3[2]=new Point(4,960);
			
			ppp4_4[0]=new Point(4,219);
			ppp4_4[1]=new Point(1,260);
			ppp4_4[2]=new Point(4,575);
			ppp4_4[3]=new Point(2,450);
			ppp4_4[4]=new Point(4,960);
		}
		
		public static void loadPoint25(){
			ppp5_1[0]=new Point(2,118);
			ppp5_1[1]=new Point(3,126);
			ppp5_1[2]=new Point(2,265);		
			ppp5_1[3]=new Point(4,325);		
			
			ppp5_1[4]=new Point(2,433);
			ppp5_1[5]=new Point(3,126);
			ppp5_1[6]=new Point(2,540);
						
			ppp5_2[0]=new Point(2,89);
			ppp5_2[1]=new Point(4,740);
			ppp5_2[2]=new Point(2,255);		
			ppp5_2[3]=new Point(3,555);		
			ppp5_2[4]=new Point(2,376);
			ppp5_2[5]=new Point(4,722);		
			ppp5_2[6]=new Point(2,540);
			
			
		}
		
		/**
		 * ppp6_1 is the longest array, twelve points, and its slots 6 to 11 are reused by ppp6_2
		 * below.
		 */
		public static void loadPoint26(){
			ppp6_1[0]=new Point(4,210);
			ppp6_1[1]=new Point(1,131);
			
			ppp6_1[2]=new Point(4,381);
			
			ppp6_1[3]=new Point(1,43);
					
			ppp6_1[4]=new Point(4,716);
			ppp6_1[5]=new Point(2,228);
					
			ppp6_1[6]=new Point(4,779);
			ppp6_1[7]=new Point(2,382);
			
			
			ppp6_1[8]=new Point(3,577);
			
			ppp6_1[9]=new Point(1,302);
			
			ppp6_1[10]=new Point(3,388);
			
			ppp6_1[11]=new Point(2,479);
						
					
			// ppp6_2 repeats ppp6_1 from index 6 on, except that its first point has x 3 where
			// ppp6_1[6] has 4.
			ppp6_2[0]=new Point(3,779);
			ppp6_2[1]=new Point(2,382);
			ppp6_2[2]=new Point(3,577);
					
			ppp6_2[3]=new Point(1,302);
			
			ppp6_2[4]=new Point(3,388);
					
			ppp6_2[5]=new Point(2,479);
		}
		
		/**
		 * The pass-27 variants share indices 0, 2 and 4 and differ at 1 and 3.
		 */
		public static void loadPoint27(){
			ppp7_1[0]=new Point(2,302);
			
			ppp7_1[1]=new Point(3,287);
			ppp7_1[2]=new Point(1,150);
			ppp7_1[3]=new Point(3,108);
			ppp7_1[4]=new Point(2,540);			
					
			ppp7_2[0]=new Point(2,302);
			ppp7_2[1]=new Point(4,609);
			
			ppp7_2[2]=new Point(1,150);
			ppp7_2[3]=new Point(4,782);
			ppp7_2[4]=new Point(2,540);			
					
		}
		/**
		 * ppp8_1 and ppp8_4 keep only the (2,341) start and (2,540) end around a middle point with
		 * x 4 or 3, while ppp8_2 and ppp8_3 put two more points in front and differ at indices 1
		 * and 3.
		 */
		public static void loadPoint28(){
			ppp8_1[0]=new Point(2,341);
			ppp8_1[1]=new Point(4,449);
			ppp8_1[2]=new Point(2,540);
			
			ppp8_2[0]=new Point(2,97);
			ppp8_2[1]=new Point(3,129);
			ppp8_2[2]=new Point(2,341);		
			ppp8_2[3]=new Point(4,449);
			
			ppp8_2[4]=new Point(2,540);
			
			ppp8_3[0]=new Point(2,97);
			ppp8_3[1]=new Point(4,776);
			ppp8_3[2]=new Point(2,341);		
			ppp8_3[3]=new Point(3,449);
			
			ppp8_3[4]=new Point(2,540);
			
			ppp8_4[0]=new Point(2,341);
			ppp8_4[1]=new Point(3,449);
			ppp8_4[2]=new Point(2,540);
			
		}
		public static void loadPoint29(){
					
					ppp9_1[0]=new Point(4,126);
			ppp9_1[1]=new Point(2,360);
			
			ppp9_1[2]=new Point(4,350);
			
			ppp9_1[3]=new Point(1,120);
			ppp9_1[4]=new Point(4,633);
			ppp9_1[5]=new Point(2,237);
					
			ppp9_1[6]=new Point(4,744);
			ppp9_1[7]=new Point(2,436);
			
			ppp9_1[8]=new Point(3,556);
			ppp9_1[9]=new Point(2,540);
						
					
					// As in pass 26, ppp9_2 repeats ppp9_1 from index 6 on, with x 3 instead of 4
					// at its first point.
					ppp9_2[0]=new Point(3,744);
					ppp9_2[1]=new Point(2,436);
					
					ppp9_2[2]=new Point(3,556);	
						
					ppp9_2[3]=new Point(2,540);
					
					
		}
		
		/**
		 * Pass 30 has four two-point paths, the only pass whose arrays hold just two entries each.
		 */
		public static void loadPoint30(){					
			ppp10_1[0]=new Point(4,452);	
			ppp10_1[1]=new Point(1,160);
			
			ppp10_2[0]=new Point(2,223);	
			ppp10_2[1]=new Point(4,550);
			
			ppp10_3[0]=new Point(3,452);
			ppp10_3[1]=new Point(2,330);	
			
			ppp10_4[0]=new Point(1,223);	
			ppp10_4[1]=new Point(3,400);
		}
		/**
		 * The two pass-31 walks differ only in the x at index 1 (2 versus 1).
		 */
		public static void loadPoint31(){
			//walk1
			P41[0]=new Point(4,577);
			P41[1]=new Point(2,235);		
			P41[2]=new Point(4,960);			
			
			//walk2
			P42[0]=new Point(4,577);
			P42[1]=new Point(1,235);			
			P42[2]=new Point(4,960);			
			
			
		}
		
		/**
		 * Each length must be one more than the highest index its loader writes: a shorter array
		 * makes the loader throw ArrayIndexOutOfBoundsException, and a longer one leaves trailing
		 * nulls that callers of getPoint would receive. The arrays are final, so a reload replaces
		 * the Point objects inside them but never the array itself, and an array a caller got
		 * before a reload shows the new points.
		 */
		private static final Point[] p1=new Point[10];		
		private static final Point[] p2_1=new Point[5];
		private static final Point[] p2_2=new Point[5];
		private static final Point[] p3=new Point[14];
		private static final Point[] p4=new Point[9];
		private static final Point[] p5=new Point[7];
		private static final Point[] p6=new Point[8];
		private static final Point[] p7_1=new Point[7];
		private static final Point[] p7_2=new Point[4];
		
		private static final Point[] p8_1=new Point[3];
		private static final Point[] p8_2=new Point[3];	
		
		private static final Point[] p9_1=new Point[3];
		private static final Point[] p9_2=new Point[3];
		private static final Point[] p9_3=new Point[3];
		private static final Point[] p9_4=new Point[3];
		
		private static final Point[] p10_1=new Point[6];
		private static final Point[] p10_2=new Point[6];	
		private static final Point[] p10_3=new Point[5];
				
		/**
		 * Arrays for passes 11 to 20, filled by loadPoint11 to loadPoint20.
		 */
		private static final Point[] pp1=new Point[8];
		private static final Point[] pp2=new Point[7];
		private static final Point[] pp3_1=new Point[5];
		private static final Point[] pp3_2=new Point[5];
		private static final Point[] pp4_1=new Point[7];
		private static final Point[] pp4_2=new Point[7];
		
		private static final Point[] pp5_1=new Point[5];
		private static final Point[] pp5_2=new Point[5];	
		private static final Point[] pp5_3=new Point[5];
		private static final Point[] pp5_4=new Point[5];	
		
		
		private static final Point[] pp6_1=new Point[5];
		private static final Point[] pp6_2=new Point[5];
		private static final Point[] pp7_1=new Point[10];
		
		private static final Point[] pp7_2=new Point[7];	
		private static final Point[] pp8_1=new Point[5];
		private static final Point[] pp8_2=new Point[5];
		private static final Point[] pp9_1=new Point[4];
		private static final Point[] pp9_2=new Point[4];
		private static final Point[] pp9_3=new Point[4];
		private static final Point[] pp9_4=new Point[4];
		private static final Point[] pp10_1=new Point[6];
		private static final Point[] pp10_2=new Point[4];
		private static final Point[] pp10_3=new Point[6];
		
		/**
		 * Arrays for passes 21 to 30, filled by loadPoint21 to loadPoint30.
		 */
		private static final Point[] ppp1_1=new Point[9];
		private static final Point[] ppp1_2=new Point[7];
		private static final Point[] ppp2_1=new Point[5];
		private static final Point[] ppp2_2=new Point[5];
		private static final Point[] ppp2_3=new Point[5];
		private static final Point[] ppp3_1=new Point[5];
		private static final Point[] ppp3_2=new Point[5];
		private static final Point[] ppp4_1=new Point[5];
		private static final Point[] ppp4_2=new Point[3];
		private static final Point[] ppp4_3=new Point[3];
		private static final Point[] ppp4_4=new Point[5];
		private static final Point[] ppp5_1=new Point[7];
		private static final Point[] ppp5_2=new Point[7];
		private static final Point[] ppp6_1=new Point[12];
		private static final Point[] ppp6_2=new Point[6];
		private static final Point[] ppp7_1=new Point[5];
		private static final Point[] ppp7_2=new Point[5];
		private static final Point[] ppp8_1=new Point[3];
		private static final Point[] ppp8_2=new Point[5];
		private static final Point[] ppp8_3=new Point[5];
		private static final Point[] ppp8_4=new Point[3];	
				
		private static final Point[] ppp9_1=new Point[10];
		private static final Point[] ppp9_2=new Point[4];	
		
		private static final Point[] ppp10_1=new Point[2];
		private static final Point[] ppp10_2=new Point[2];
		private static final Point[] ppp10_3=new Point[2];
		private static final Point[] ppp10_4=new Point[2];
		
		/**
		 * P41 and P42 serve pass 31, returned for pathD 1 and 2.
		 */
		private static final Point[] P41=new Point[3];
		private static final Point[] P42=new Point[3];		
		
		// Unknown pass/path combinations fall out of the switch and yield null
		public static final Point[] getPoint(int currPass,int pathD){
			// Returns the live internal array, not a copy, so writes by a caller change what later
			// calls for the same pass and path return, until loadPoint rewrites it. In the cases
			// ending in break, a pathD that matches no listed variant leaves the switch and
			// reaches the null return; for example getPoint(2, 3) matches neither 1 nor 2 and
			// yields null.
			switch(currPass){
				case 1: {
					// Single-sequence passes (1, 3 to 6, 11 and 12) return their array whatever
					// pathD is.
					return p1;}
				case 2:{
					if(pathD==1) return p2_1;
					else if(pathD==2)return p2_2;
					break;
				}
				case 3:
					return p3;			
				case 4:
					return p4;
				case 5:
					return p5;
				case 6:
					return p6;
				case 7:{
						if(pathD==1) return p7_1;
						else if(pathD==2)return p7_2;
						break;
				}
					
				case 8:{
					if(pathD==1) return p8_1;
					else if(pathD==2)return p8_2;
					break;
				}
					
				case 9:{
					if(pathD==1) return p9_1;
					else if(pathD==2) return p9_2;
					else if(pathD==3) return p9_3;
					else if(pathD==4) return p9_4;
					break;
				}					
				case 10:{
					if(pathD==1) return p10_1;
					else if(pathD==2)	return p10_2;
					else if(pathD==3)	return p10_3;
					break;
				}
				case 11:
					return pp1;
				case 12:
					return pp2;
				case 13:{
					// Any pathD other than 1, such as 0 or 3, selects pp3_2, so this case never
					// returns null; passes 14 and 16 to 18 follow the same rule.
					return ((pathD==1)?pp3_1:pp3_2);					
				}
				case 14:{
					return ((pathD==1)?pp4_1:pp4_2);					
				}
				case 15:{
					if(pathD==1) return pp5_1;
					else if(pathD==2)	return pp5_2;
					else if(pathD==3) return pp5_3;
					else if(pathD==4)	return pp5_4;
					
				}
				case 16:{
					return ((pathD==1)?pp6_1:pp6_2);					
				}
				case 17:{
					return ((pathD==1)?pp7_1:pp7_2);					
				}
				case 18:{
					return ((pathD==1)?pp8_1:pp8_2);					
				}
				case 19:{
					if(pathD==1) return pp9_1;
					else if(pathD==2) return pp9_2;
					else if(pathD==3) return pp9_3;
					else if(pathD==4) return pp9_4;
				}
				case 20:{
					if(pathD==1) return pp10_1;
					else if(pathD==2) return pp10_2;
					else if(pathD==3) return pp10_3;
				}
				case 21:{
					if(pathD==1) return ppp1_1;
					else if(pathD==2) return ppp1_2;
				}
				case 22:{
					if(pathD==1) return ppp2_1;
					else if(pathD==2) return ppp2_2;
					else if(pathD==3) return ppp2_3;
					
				}
				case 23:{
					if(pathD==1) return ppp3_1;
					else if(pathD==2) return ppp3_2;
					break;
				}
				// The if chain returns for pathD 1 to 4; any other value, such as 5, hits break
				// and ends with the null return below.
				case 24:
					if(pathD==1) return ppp4_1;
					else if(pathD==2) return ppp4_2;
					else if(pathD==3) return ppp4_3;
					else if(pathD==4) return ppp4_4;				
					break;
				case 25:{
					if(pathD==1) return ppp5_1;
					else if(pathD==2) return ppp5_2;
					break;
				}			
				case 26:{
					if(pathD==1) return ppp6_1;
					else if(pathD==2) return ppp6_2;
					break;
				}
				case 27:{
					if(pathD==1) return ppp7_1;
					else if(pathD==2) return ppp7_2;					
					break;
				}
				case 28:
					if(pathD==1) return ppp8_1;
					else if(pathD==2) return ppp8_2;
					else if(pathD==3) return ppp8_3;
					else if(pathD==4) return ppp8_4;
					break;
				case 29:{
					if(pathD==1) return ppp9_1;
					else if(pathD==2) return ppp9_2;
					break;
				}
				case 30:
					if(pathD==1) return ppp10_1;
					else if(pathD==2)	return ppp10_2;
					else if(pathD==3)	return ppp10_3;
					else if(pathD==4)	return ppp10_4;
					break;
				case 31:{
					if(pathD==1) return P41;
					else if(pathD==2) return P42;
					break;
				}				
			}
			// Printed to standard output just before returning null; callers need a null check
			// here, because after loading every array slot is set.
			System.out.println("当前Npc设置位置错误");
			return null;
		}
		/**
		 * Ignores both arguments: the switch has only a default branch, so the result is 4 for
		 * every path and pass.
		 */
		public static final int getPlace(int path,int pass){
			switch(pass){
			default:return 4;}
		}
		
	}
