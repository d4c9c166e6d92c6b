package s3;

/**
 * Stand-in for the User Messaging Platform's consent request parameters; a_2 is its builder.
 */
public class d_2 {
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
