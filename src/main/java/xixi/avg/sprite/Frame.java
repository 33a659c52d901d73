package xixi.avg.sprite;

public interface Frame {
    /**
     * FRAME is milliseconds per frame, and FRAMEC frames per second: 1000 / 41 is 24 with
     * integer division.
     */
    final int FRAME = 41, FRAMEC = 1000 / FRAME;
    final int FRAMET = 1000;

}
