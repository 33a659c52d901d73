/*
 * Holds the 960 by 540 layout size and a scale constant.
 */
package sr.xixi.tdhj;

public interface P {
	//960 540
	
	int h = 540;
	int w = 960;
	byte SCL = 1 ;
}
