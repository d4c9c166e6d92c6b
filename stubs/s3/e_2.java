package s3;

/**
 * Stand-in for the User Messaging Platform's form error.
 */
public class e_2 {
}
