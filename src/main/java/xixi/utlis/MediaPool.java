/*
 * Plays one non-looping MediaPlayer clip per instance at SoundClock's second-channel volume, and
 * does nothing while SoundClock's mute lock is set. play(id) builds a new player only when the
 * resource id changes, and otherwise restarts the clip only once it has stopped.
 */
package xixi.utlis;

import android.media.MediaPlayer;

import sr.xixi.tdhj.AAndroidLibgdxActivity;

//音效池功能
//The functions of the audio pool
public class MediaPool extends SoundClock
{
	private MediaPlayer player;
	private int id=-1;
	public MediaPool()
	{
	}
	public void play(int id)
	{
		if(getLock())
			return;
		if(this.id!=id||player==null)
		{
			// The old player is stopped and released before it is replaced, so each instance holds
			// at most one player.
			if(player!=null)
			{
			player.stop();
			player.release();
			}
			AAndroidLibgdxActivity context=AAndroidLibgdxActivity.context;
			this.id=id;
			player=MediaPlayer.create(context,id);
			player.setLooping(false);
			playMusic();
			return;
		}
		if(!player.isPlaying())
		{
			playMusic();
		}
	}
	private void playMusic()
	{
		player.setVolume(getVolume2(),getVolume2());
		player.start();
	}
	public void play()
	{
		if(getLock())return;
		if(player!=null)
		{
			if(!player.isPlaying())
			{
			player.start();
			}
		}
	}
	public void pause()
	{
		if(player!=null)
		{
			player.pause();
		}
	}
	public void setReplay()
	{
	    if(player!=null)
		{
			player.pause();
			player.seekTo(0);
		}
	}
}
