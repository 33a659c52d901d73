/*
 * Overlap tests where every shape is given by its top-left corner and size, and each circle is
 * given by the top-left of its bounding square and its diameter.
 */
package xixi.utlis;

public class Ram
{
	public static boolean isRamRect(float x,float y,float width,float height,float ax,float ay,float awidth,float aheight)
	{	
		if(x+width<=ax)return false;
		if(x>=ax+awidth)return false;
		if(y+height<=ay)return false;
		if(y>=ay+aheight)return false;
		return true;
	}
	public static boolean isRamRect_Round(float x,float y,float width,float height,float ax,float ay,float r)
	{
		if(!isRamRect(x,y,width,height,ax,ay,r,r))return false;
		float tx=x+width/2;
		float ty=y+height/2;
		ax=ax+r/2;
		ay=ay+r/2;
		// Passes when the gap between centres is under the rectangle's half-diagonal plus the
		// radius. For example, a 6x8 box has a half-diagonal of 5.
		return getLineLength(tx,ty,ax,ay)<getLineLength(tx,ty,x,y)+r/2;
	}
	public static boolean isRamRound(float x,float y,float r,float rx,float ry,float r2)
	{
		return getLineLength(x+r/2,y+r/2,rx+r2/2,ry+r2/2)<r/2+r2/2;
	}
	public static float getLineLength(float x,float y,float x1,float y1)
	{
		if(x==x1)return Math.abs(y-y1);
		if(y==y1)return Math.abs(x-x1);
		return (float)Math.sqrt(Math.abs(x-x1)*Math.abs(x-x1)+Math.abs(y-y1)*Math.abs(y-y1));
	}
}
