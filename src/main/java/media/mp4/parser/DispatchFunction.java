/*
 * A single Guava Function whose behaviour is chosen by kind: it forwards the argument to a method
 * of target, cast to the type that kind expects. The kinds cover adjusting an extracted MP4 track,
 * storing a result, table lookup, escaping, graph edge lookups and type mapping. A target that
 * does not match its kind fails with ClassCastException when apply runs.
 */
package media.mp4.parser;

import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;

import com.google.common.base.Function;
import com.google.common.escape.Escaper;
import com.google.common.graph.AbstractNetwork;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.Graph;
import com.google.common.graph.ValueGraph;

import java.lang.reflect.Type;
import java.util.Objects;

import async.ResultHolder;

import app.util.comparators.LookupTable;
import app.util.comparators.LookupWrapper;

import graphs.EdgeSetView;
import graphs.NetworkView;
import graphs.TransposedEdgeView;
import graphs.TransposedGraph;

import types.TypeMapper;

public final class DispatchFunction implements Function {
    public final int kind;
    public final Object target;

    public DispatchFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                return ((FragmentedMp4Extractor) target).modifyTrack((Track) obj);
            case 1:
                ((ResultHolder) target).result.set(obj);
                return obj;
            case 2:
                return ((LookupTable) ((LookupWrapper) target).delegate).entries.get(obj);
            case 3:
                return ((Escaper) target).escape((String) obj);
            case 4:
                return ((AbstractNetwork) ((NetworkView) ((EdgeSetView) target).owner).network).incidentNodes(obj);
            case 5:
                ValueGraph valueGraph = (ValueGraph) target;
                EndpointPair endpointPair = (EndpointPair) obj;
                Object edgeValueOrDefault = valueGraph.edgeValueOrDefault(endpointPair.nodeU(), endpointPair.nodeV(), null);
                // Throws NullPointerException when the graph has no edge between the pair's nodes,
                // because the default given is null.
                Objects.requireNonNull(edgeValueOrDefault);
                return edgeValueOrDefault;
            case 6:
                TransposedEdgeView edgeView = (TransposedEdgeView) target;
                EndpointPair edgePair = (EndpointPair) obj;
                Graph graph = ((TransposedGraph) edgeView.graphView).graph;
                Object nodeV = edgePair.nodeV();
                Object nodeU = edgePair.nodeU();
                // Swaps the endpoints, so (a, b) becomes (b, a), and keeps the pair ordered only
                // when the underlying graph is directed.
                return graph.isDirected() ? EndpointPair.ordered(nodeV, nodeU) : EndpointPair.unordered(nodeV, nodeU);
            default:
                // Every kind above 6, and any negative kind, maps a Type through the TypeMapper.
                return ((TypeMapper) target).map((Type) obj);
        }
    }
}
