package xixi.avg.sprite;

public interface Frame {
    /**
     * FRAMEC is milliseconds per frame: 1000 / 41 is 24 with integer division.
     */
    final int FRAME = 41, FRAMEC = 1000 / FRAME;
    final int FRAMET = 1000;

}
