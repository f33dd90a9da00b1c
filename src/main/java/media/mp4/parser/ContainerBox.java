/*
 * A box that groups child boxes, keeping leaf children and nested containers in separate lists and
 * looking up either kind by type code.
 */
package media.mp4.parser;

import java.util.ArrayList;
import java.util.Arrays;

public final class ContainerBox extends Box {
    public final ArrayList containers;
    public final ArrayList leaves;
    public final long size;

    public ContainerBox(int type, long size) {
        super(type, 0);
        this.size = size;
        this.leaves = new ArrayList();
        this.containers = new ArrayList();
    }

    /**
     * A linear scan that returns the first container whose type matches, or null when none does;
     * when types repeat, the later ones are never returned.
     */
    public final ContainerBox findContainer(int i) {
        ArrayList arrayList = this.containers;
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            ContainerBox containerBox = (ContainerBox) arrayList.get(index);
            if (containerBox.type == i) {
                return containerBox;
            }
        }
        return null;
    }

    /**
     * Uses the same first-match rule as findContainer, applied to the leaves.
     */
    public final LeafBox findLeaf(int i) {
        ArrayList arrayList = this.leaves;
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            LeafBox leafBox = (LeafBox) arrayList.get(index);
            if (leafBox.type == i) {
                return leafBox;
            }
        }
        return null;
    }

    @Override // media.mp4.parser.Box
    public final String toString() {
        // Prints the type as four characters followed by both child lists, which recurses through
        // each child's own toString.
        return Box.fourCcToString(this.type) + " leaves: " + Arrays.toString(this.leaves.toArray()) + " containers: " + Arrays.toString(this.containers.toArray());
    }
}
