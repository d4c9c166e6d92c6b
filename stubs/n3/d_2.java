package n3;

/**
 * Stand-in for Play Core's update options: d() starts a builder for an update type, whose a()
 * builds them.
 */
public class d_2 {
    public static Builder d(int updateType) {
        return new Builder();
    }

    public static class Builder {
        public d_2 a() {
            return new d_2();
        }
    }
}
