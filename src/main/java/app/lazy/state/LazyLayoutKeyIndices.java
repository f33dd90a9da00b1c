/*
 * Pairs a fixed int key with an int array of indices that can be replaced later. The constructor
 * stores the array reference it is given.
 */
package app.lazy.state;

public final class LazyLayoutKeyIndices {
    public final int key;
    public int[] indices;

    public LazyLayoutKeyIndices(int key, int[] indices) {
        this.key = key;
        this.indices = indices;
    }
}
