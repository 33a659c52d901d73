package xixi.utlis;

//音量与静音控制
//Volume and mute control
public class SoundClock
{
	private static float volume1,volume2;
	private static boolean isLock=false;
	private static float volume1s=0.5f,volume2s=1f;
	/**
	 * Resets to defaults despite its name.
	 */
	public static void getVolume()
	{
		volume1=0.5f;
		volume1s=0.5f;
		volume2=1f;
		volume2s=1f;
	}
	public final static float getVolume1()
	{
		return volume1;
	}
	public final static void setVolume1(float v)
	{
		volume1=v;
		// Zero or less mutes everything and is clamped to 0; any positive value unmutes both
		// channels, and a channel that muting set to 0 gets its saved volume back.
		if(volume1<=0)
		{
			isLock=true;
			volume1=0f;
		}
		else
		{
			if(isLock&&volume2==0f)volume2=volume2s;
			isLock=false;
		}
	}
	public final static float getVolume2()
	{
		return volume2;
	}
	public final static void setVolume2(float v)
	{
		volume2=v;
		if(volume2<=0)
		{
			isLock=true;
			volume2=0f;
		}
		else
		{
			if(isLock&&volume1==0f)volume1=volume1s;
			isLock=false;
		}
	}
	public final static boolean getLock()
	{
		return isLock;
	}
	public final static void setIsClose()
	{
		// Muting saves both volumes so unmuting restores them.
		isLock=!isLock;
		if(isLock)
		{
			volume1s=volume1;
			volume2s=volume2;
			volume2=0f;
			volume1=0f;
		}
		else
		{
			volume1=volume1s;
			volume2=volume2s;
		}
	}
}
