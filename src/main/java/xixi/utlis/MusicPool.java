/*
 * Wraps a SoundPool of short effects on the music stream. It maps caller keys to pool sample ids,
 * so play(key) plays that sample at SoundClock's second-channel volume unless muted.
 */
package xixi.utlis;

import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

import sr.xixi.tdhj.MyGameCanvas;

//音效池功能
//The functions of the audio pool
public class MusicPool extends SoundClock
{
	private SoundPool sp;
	private HashMap<Integer,Integer> hs=new HashMap<Integer,Integer>();
	public MusicPool(int max)
	{
		 sp=new SoundPool(max,AudioManager.STREAM_MUSIC,0);
	}
	public void loading(int key,int id)
	{
		// Loading a key that is already present overwrites its earlier sample id.
		hs.put(key,sp.load(MyGameCanvas.context,id,1));
	}
	public void play(int id)
	{
		if(getLock())return;
		sp.play(hs.get(id),getVolume2(),getVolume2(),1,0,1);
	}
	public void disposs()
	{
		sp.release();
		hs=null;
		sp=null;
	}

}
