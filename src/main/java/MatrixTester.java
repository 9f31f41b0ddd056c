/**
 * Holds an empty main, so running it does nothing.
 */
public class MatrixTester {
    public static void main(String[] args) {
    }
}
