package tv.tok.friends.entities;

/**
 * A list entry the contact search can find by the start of one of its names.
 */
public interface SearchableEntity extends ListEntity {

	boolean matchesPrefix(String prefix);

}
