/*
 * Byte codes for game screen states; interface fields are implicitly constant.
 */
package sr.xixi.tdhj;

public interface MenuHelp
{
	static byte LOGO = 1;
	static byte MENU = 2;
	static byte PLAY = 3;
	static byte ANIMATION = 11;
}
