package xixi.avg.TDEff.Magic;

import android.graphics.RectF;

/**
 * Holds one key's area and its MAGIC type.
 */
public class MagicKey
{
	public RectF r=new RectF();
	public int type;
	public void set(RectF r,int type)
	{
		// Copies the coordinates, so later changes to the argument do not move the key.
		this.r.set(r.left, r.top, r.right, r.bottom);
		this.type=type;
	}
}
