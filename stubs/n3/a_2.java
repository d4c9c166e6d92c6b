package n3;

/**
 * Stand-in for Play Core's update info: d() is the availability (1 none, 2 available), b() whether
 * an update type is allowed, a() the available version code.
 */
public class a_2 {
    private final int availableVersionCode;

    a_2(int availableVersionCode) {
        this.availableVersionCode = availableVersionCode;
    }

    public int d() {
        return availableVersionCode > 0 ? 2 : 1;
    }

    public boolean b(int updateType) {
        return availableVersionCode > 0;
    }

    public int a() {
        return availableVersionCode;
    }
}
