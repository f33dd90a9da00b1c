package publicsuffix;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Queues;
import com.google.thirdparty.publicsuffix.PublicSuffixType;

import java.util.ArrayDeque;

/**
 * Turns a serialized public suffix list into a map from each suffix to its PublicSuffixType.
 */
public abstract class SuffixListParser {
    public static final Joiner joiner = Joiner.on("");

    /**
     * Parses a constant portion of the serialized public suffix list from
     * the specified start index. Pushes the name component onto {@code nameStack},
     * and recursively parses any nested rules following the constant.
     *
     * @param nameStack an {@link ArrayDeque} used for storing name components
     * @param input the serialized public suffix string
     * @param start the index at which to start parsing
     * @param builder used to build the mapping of public suffixes to classes
     * @return the number of characters successfully parsed
     */
    public static int parseRule(ArrayDeque nameStack, String input,
                                        int start, ImmutableMap.Builder builder) {
        int limit = input.length();
        int i = start;
        char code = '\0';
        // A component runs up to the first of the five delimiter characters, or to the end of
        // input.
        for (; i < limit; i++) {
            code = input.charAt(i);
            if (code == '&' || code == '?' || code == '!' || code == ':' || code == ',') {
                break;
            }
        }
        CharSequence component = input.subSequence(start, i);
        // Components are stored reversed and pushed on top, so joining the stack from the top puts
        // the newest component first.
        nameStack.push(new StringBuilder(component).reverse());
        // '&' only opens nested rules; the other four delimiters also record the name built so
        // far.
        if (code == '!' || code == '?' || code == ':' || code == ',') {
            String name = joiner.join(nameStack);
            // An empty joined name is never added to the map.
            if (name.length() > 0) {
                boolean found = false;
                for (PublicSuffixType instance : PublicSuffixType.values()) {
                    if (instance.innerNodeCode == code || instance.leafNodeCode == code) {
                        builder.put(name, instance);
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    throw new IllegalArgumentException("No enum corresponding to given code: " + code);
                }
            }
        }
        // Step past the delimiter so the count returned includes it.
        i++;
        // '?' and ',' close a rule with no children; any other delimiter is followed by nested
        // rules until a '?' or ',' ends the group.
        if (code != '?' && code != ',') {
            while (i < limit) {
                i += parseRule(nameStack, input, i, builder);
                if (input.charAt(i) == '?' || input.charAt(i) == ',') {
                    i++;
                    break;
                }
            }
        }
        // Pop this rule's component so the caller sees the stack as it passed it in.
        nameStack.pop();
        return i - start;
    }

    /**
     * Constructs and returns a map of public suffixes to public suffix types.
     *
     * @param info a serialized public suffix list
     * @return an immutable map of public suffixes to public suffix types
     */
    public static ImmutableMap buildSuffixMap(CharSequence... info) {
        // The chunks are joined with no separator, so a rule may span two chunks.
        String input = joiner.join(info);
        ImmutableMap.Builder builder = ImmutableMap.builder();
        int i = 0;
        int limit = input.length();
        while (i < limit) {
            // Each top-level rule starts from an empty stack.
            ArrayDeque stack = Queues.newArrayDeque();
            i += parseRule(stack, input, i, builder);
        }
        // Throws IllegalArgumentException if the same suffix was put twice.
        return builder.buildOrThrow();
    }
}
