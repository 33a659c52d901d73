/*
 * Produces accelerating offsets for animation on x and y separately. Each call adds the step to
 * the speed. transdBox and transdBoy also add that speed to an accumulated offset, then add it to
 * or subtract it from the coordinate. replace() restores the values last set, and clean() restores
 * fixed defaults.
 */
package xixi.utlis;

//简单的动画变换类
public class SimpleBox2
{
	private float Sx=0f,Sy=0f,Sxs=0f,Sys=0f,SxS2=0.1f,SyS2=0.1f,SxS2s=0.1f,SyS2s=0.1f,SxS=0.5f,SyS=0.5f,SxSs=0.5f,SySs=0.5f;
	public void setSpeed(float x,float y)
	{
		Sx=x;
		Sy=y;
		Sxs=x;
		Sys=y;
	}
	public void setChageSp(float x,float y)
	{
		SxS=x;
		SyS=y;
		SxSs=x;
		SySs=y;
	}
	public void setChageSp2(float x,float y)
	{
		SxS2=x;
		SyS2=y;
		SxS2s=x;
		SyS2s=y;
	}
	public void replace()
	{
		Sx=Sxs;
		Sy=Sys;
		
		SxS=SxSs;
		SyS=SySs;
		
		SxS2=SxS2s;
		SyS2=SyS2s;
	}
	public void clean()
	{
		Sx=0f;
		Sy=0f;
		
		SxS=0.5f;
		SyS=0.5f;
		
		SxS2=0.1f;
		SyS2=0.1f;
	}
    public float transdBox(float box,boolean boo)
	{
		// With the defaults of speed 0.5 and step 0.1, the first call moves by 0.6 and the second
		// by 1.3.
		SxS+=SxS2;
		Sx+=SxS;
		if(boo)return box+Sx;
		return box-Sx;
	}
	public float transdBoy(float boy,boolean boo)
	{
		SyS+=SyS2;
		Sy+=SyS;
		if(boo)return boy+Sy;
		return boy-Sy;
	}
	public float transdBox1(float box,boolean boo)
	{
		SxS+=SxS2;
		if(boo)return box+SxS;
		return box-SxS;
	}
	public float transdBoy1(float boy,boolean boo)
	{
		SyS+=SyS2;
		if(boo)return boy+SyS;
		return boy-SyS;
	}
}
