/*
 * Keeps a single static looping MediaPlayer for background music that all callers share. Its
 * volume is half of SoundClock's first channel. While the mute lock is set, both play methods
 * pause any running track instead of starting one. play(id) replaces the player only when the
 * resource id changes.
 */
package xixi.utlis;

import android.media.MediaPlayer;

import sr.xixi.tdhj.AAndroidLibgdxActivity;

//背景音播放功能
//Background playback function
public class MusicPlay extends SoundClock
{
	private static MediaPlayer player;
	private static int id=-1;
	public static void play(int id)
	{
		if(getLock())
		{
			dealLock();
			return;
		};
		if(MusicPlay.id!=id||player==null)
		{
			if(player!=null)
			{
				player.stop();
			    player.release();
			}
			AAndroidLibgdxActivity context=AAndroidLibgdxActivity.context;
			MusicPlay.id=id;
			player=MediaPlayer.create(context,id);
			player.setLooping(true);
			playMusic();
		}
		else if(!player.isPlaying())
		{
			playMusic();
		}
	}
	private static void playMusic()
	{
		setVolume();
		player.start();
	}
	/**
	 * This only works after play(id) has created the player.
	 */
	public static void setVolume()
	{
		// For example, a volume1 of 0.5 gives 0.25 on each side.
		player.setVolume(getVolume1()*0.5f,getVolume1()*0.5f);
	}
	public static void play()
	{
		if(getLock())
		{
			dealLock();
			return;
		};
		if(player!=null&&!player.isPlaying())
		{
			player.start();
		}
	}
	public static void pause()
	{
		if(player!=null&&player.isPlaying())
		{
			player.pause();
		}
	}
	private static void dealLock()
	{
		if(player!=null&&player.isPlaying())
		{
			player.pause();
		}
	}
}
