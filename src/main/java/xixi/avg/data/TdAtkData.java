/*
 * Mutable holder for one attack's values: type, atk, addAtk, addErrState and isPow. The full
 * constructor and set assign the same five fields, so one instance can be refilled with set
 * instead of allocating a new one.
 */
package xixi.avg.data;

public class TdAtkData {
    public int type;
    public int atk;
    public int addErrState;
    public int addAtk;
    public boolean isPow;

    /**
     * Arguments come in the order type, atk, addAtk, addErrState, isPow, which differs from the
     * order the fields are declared in.
     */
    public TdAtkData(int type, int atk, int addAtk, int addErrState,
            boolean isPow) {
        this.type = type;
        this.atk = atk;
        this.addAtk = addAtk;
        this.addErrState = addErrState;
        this.isPow = isPow;
    }

    public TdAtkData() {
    };

    public void set(int type, int atk, int addAtk, int addErrState,
            boolean isPow) {
        this.type = type;
        this.atk = atk;
        this.addAtk = addAtk;
        this.addErrState = addErrState;
        this.isPow = isPow;
    }

}
