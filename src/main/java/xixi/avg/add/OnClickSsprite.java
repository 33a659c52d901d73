/*
 * Touch event codes passed as the type byte to handlers such as MagicSelect.down, plus a click
 * callback.
 */
package xixi.avg.add;

import xixi.avg.sprite.SimpleSprite;

public interface OnClickSsprite {
	public static final byte ONDOWN = 0;
	public static final byte ONUP = 1;
	public static final byte ONMOVE = 2;
	public static final byte ONNONE = -1;

	public void onClick(boolean canRemove, SimpleSprite s);
}
