/*
 * Frame timer. Each call adds MyScene.getSleep() to countBuffer until it reaches NEXTFRAMETIME *
 * time, plus sleepTime where given. It then resets and advances index cyclically below count. It
 * must be called once per frame.
 */
package xixi.avg.add;

import sr.xixi.tdhj.MyScene;

public class EffBuffer {
	private int index;
	private int countBuffer;

	public final boolean dealBuffer(int count, float time) {
		if ((countBuffer += MyScene.getSleep()) >= MyScene.NEXTFRAMETIME * time) {
			countBuffer = 0;
			if (index < count - 1)
				index++;
			else
				index = 0;
			return true;
		}
		return false;
	}

	/**
	 * isAgin true 快到尽头会重新执行一次 //
	 * isAgin false 快到尽头不会重新执行一次 //
	 * 到达最后一帧时返回 -1 //
	 */
	public final int dealLastBuffer(int count, float time, boolean isAgin) {
		if ((countBuffer += MyScene.getSleep()) >= MyScene.NEXTFRAMETIME * time) {
			countBuffer = 0;
			// While index sits on the last frame, each elapsed interval returns -1. With isAgin
			// the index rewinds to 0, otherwise it stays put and keeps returning -1.
			if (count - 1 == index) {
				if (isAgin)
					index = 0;
				return -1;
			}
			if (index < count - 1)
				index++;
			else
				index = 0;
		}
		return index;
	}

	public final boolean dealBuffer(int count, float time, long sleepTime) {
		if ((countBuffer += MyScene.getSleep()) >= MyScene.NEXTFRAMETIME * time + sleepTime) {
			countBuffer = 0;
			if (index < count - 1)
				index++;
			else
				index = 0;
			return true;
		}
		return false;
	}

	public final boolean bufferTime(float time, long sleepTime) {
		if ((countBuffer += MyScene.getSleep()) >= MyScene.NEXTFRAMETIME * time + sleepTime) {
			countBuffer = 0;
			return true;
		}
		return false;
	}

	public boolean isFrame(int frame) {
		return index == frame;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		// Clearing the timer gives the newly set frame a full interval.
		countBuffer = 0;
		this.index = index;
	}
}
