/*
 * Static hooks for HP effects; every method body is empty, so calls do nothing.
 */
package xixi.avg.eff;

import android.graphics.Canvas;

public class PlayHpEff
{
	public static void init(){
	}

	public PlayHpEff(){}

	public static void setHp(int atk,float x,float y){
	}

	public static void drawHp(Canvas c)
	{
	}

	public static void dealHp()
	{
	}
}
