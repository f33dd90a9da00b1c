/*
 * A mutable list entry for a typed email address, with a flag for whether its error hint is shown;
 * it reports the email list type.
 */
package tv.tok.friends.entities;

public class EmailEntity implements ListEntity {

    private String name;
    private boolean visibleErrorHint;

    public EmailEntity(String name, boolean visibleErrorHint) {
        this.name = name;
        this.visibleErrorHint = visibleErrorHint;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public boolean isVisibleErrorHint() {
        return visibleErrorHint;
    }

    public void setVisibleErrorHint(boolean visibleErrorHint) {
        this.visibleErrorHint = visibleErrorHint;
    }

    @Override
    public int getType() {
        return ListTypes.TYPE_EMAIL.ordinal();
    }

    /**
     * Plain case-sensitive String order on names, so "B" sorts before "a"; it compares against any
     * ListEntity kind.
     */
    @Override
    public int compareTo(ListEntity another) {
        return name.compareTo(another.getName());
    }
}
