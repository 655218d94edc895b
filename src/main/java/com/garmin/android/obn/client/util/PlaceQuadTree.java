package com.garmin.android.obn.client.util;

import com.garmin.android.obn.client.location.Place;

import app.poi.BoundingBox;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;

/**
 * Specialized quad tree for places of interest. 
 * Designed to keep map data relatively static by controlling updates and 
 * <code>QuadNode</code> visibility.
 * <p>Using this class involves careful book-keeping. The main use case is:</p>
 * <ol><li>Check a bounding box (most likely the map view) to see if that query
 *         is cached using <code>findNodes(BoundingBox)</code>. 
 *         The return value does not guarantee that all the nodes are in cache,
 *         some or all of them may need to be refreshed even if they are 
 *         part of the cache.</li>
 *     <li>Query the nodes (using <code>collectPlaces(List, BoundingBox)</code>)</li>
 *     <li><strong>If</strong> the query completed successfully, 
 *         <strong>then</strong>:
 *         <ol><li>Call <code>insert(List, List)</code> with the 
 *         results. You must pass the nodes you queried and only 
 *         those nodes to that set as spots in the cache will 
 *         be updated and other spots will not.</li>
 *             <li>Then call <code>prune()</code> to remove old data.</li></ol>
 *         <strong>Else</strong>:
 *         <ol><li>Do nothing and abort the operation</li></ol></li></ol>
 * <p>Things to watch out for: reversing the order of the nodes and not
 * guaranteed to refresh all visible nodes.
 */
public class PlaceQuadTree {
    
    /**
     * Maximum points
     */
    private static final int MAX_PLACES = 4096;
    
    /**
     * Comparator on quad tree nodes to measure their "density" in the tree. 
     * Larger values are "more dense" (they are deeper
     * in the tree). For nodes at the same depth, sorting is top-down, left-
     * to-right.
     */
    private static final DepthComparator densityComparator = new DepthComparator();
    
    /**
     * Sorts leaves by lastAccess, oldest first, for prune().
     */
    private static final AgeComparator ageComparator = new AgeComparator();
    
    /**
     * The root quadrants are indexed row * 2 + column, with latitude as the row and longitude as
     * the column.
     */
    private final QuadNode[] children = new QuadNode[4];
    
    public PlaceQuadTree() {
        this(QuadNode.DEFAULT_CAPACITY);
    }
    
    /**
     * The capacity is passed on as the maximum node depth, and the roots are depth 1. The shift
     * arithmetic holds for depths up to 32. With a value of 1 the roots never split.
     */
    public PlaceQuadTree(int capacity) {
        if (capacity <= 0) capacity = QuadNode.DEFAULT_CAPACITY;
        
        children[0] = new QuadNode(capacity,0,0);
        children[1] = new QuadNode(capacity,1,0);
        children[2] = new QuadNode(capacity,0,1);
        children[3] = new QuadNode(capacity,1,1);
    }
    
    /**
     * Count the places in the different quadtrees.
     * @return size
     */
    private int countPlaces() {
        return children[0].count() + children[1].count()
                + children[2].count() + children[3].count();
    }

    /**
     * Insert new place data into the tree.
     * If any of the points are out of bounds/not covered by the tree, an 
     * <code>IllegalArgumentException</code> is thrown <strong>and the queued 
     * nodes are unchanged</strong>. If no exception is thrown, the 
     * operation succeeded.
     * 
     * @param points the point data to insert
     * @param queued the queued nodes. These nodes will be set "visible"
     * @throws IllegalArgumentException if any of <code>points</code> are out of
     *         bounds. See full method description for details
     */
    public synchronized void insert(final List<Place> points,
            final List<QuadNode> queued) {
        //Drop them into the respective trees - may throw IllegalArgumentExceptions
        final int pointSize = points.size();    // in case iteration is expensive
        for (int i = 0; i < pointSize; i++) {
            Place place = points.get(i);
            // Widening to long before subtracting MIN_VALUE maps the int range onto 0..2^32-1
            // without overflow. For example, MAX_VALUE maps to 2^32-1, which would wrap to -1 in
            // int.
            long adjustedLongitude = 1L * place.getLongitude() - Integer.MIN_VALUE;
            long adjustedLatitude = 1L * place.getLatitude() - Integer.MIN_VALUE;
            // The shift keeps only the top bit. For example, -5 maps to 2^31-5, which shifts to 0,
            // while 0 maps to 2^31, which shifts to 1. Any int lands in 0 or 1.
            adjustedLongitude = adjustedLongitude >> (32 - 1);
            adjustedLatitude = adjustedLatitude >> (32 - 1);
            
            //This is guaranteed to succeed for the root nodes
            
            if (adjustedLongitude < 0 || adjustedLongitude > 1  
                    || adjustedLatitude < 0 || adjustedLatitude > 1) {
                throw new IllegalArgumentException("The given place does not belong in this tile.");
            }
            // Uses the same row * 2 + column layout as the constructor.
            final QuadNode node = children[(int) (adjustedLatitude * 2 + adjustedLongitude)];
            node.add(place);
        }
        
        //Set the queued nodes to visible
        final int queuedSize = queued.size();   // in case iteration is expensive
        for (int i = 0; i < queuedSize; i++) {
            QuadNode node = queued.get(i);
            // Visibility is applied to whole subtrees, so every descendant of a queried node
            // counts as up to date.
            node.setVisible(true);
        }
    }
    
    /**
     * Conservatively prunes the data in the tree to keep the tree at 
     * <code>MAX_PLACES</code> (or below). If the threshold is not reached, 
     * this method is a no-op.
     */
    public synchronized void prune() {
        // Walks the whole tree.
        int current = countPlaces();
        if (current <= MAX_PLACES) return;  //we're happy, bail
        
        // Collect leaf nodes and clear them, oldest first, until we 
        // are under the threshold
        final ArrayList<QuadNode> visibles = new ArrayList<QuadNode>();
        for (int i = 0; i < 4; i++) {
            // collectLeaves only adds descendants, so a root quadrant that is itself a leaf is
            // added here.
            if (children[i].children == null) {
                visibles.add(children[i]);
            } else {
                children[i].collectLeaves(visibles);
            }
        }
        // Oldest first, so the leaves touched most recently by add or collect survive.
        Collections.sort(visibles, ageComparator);
        
        final int size = visibles.size();
        // Whole leaves are cleared, so the count can end well below the limit. For example, 4200
        // places with oldest leaves of 30, 60 and 25 places go to 4170, then 4110, then 4085, and
        // pruning stops there. Cleared leaves become invisible, so findNodes will queue them
        // again.
        for (int i = 0; i < size; i++) {
            if (current <= MAX_PLACES) break;
            
            final QuadNode node = visibles.get(i);
            current = current - node.count(); 
            node.clear();
        }
    }
    
    public synchronized void clearAll() {
        children[0].clear();
        children[1].clear();
        children[2].clear();
        children[3].clear();
    }

    /**
     * Merge all possible nodes.
     */
    public synchronized void mergeAll() {
        children[0].tryMerge();
        children[1].tryMerge();
        children[2].tryMerge();
        children[3].tryMerge();
    }
    
    /**
     * Collect the nodes in the tree which conservatively encapsulate those 
     * nodes which are not in cache compared to the bounding box. 
     * Intersecting nodes, if any can be split without altering the bounds 
     * of the query, are split in favor of "denser" nodes (nodes closer to 
     * the bottom of the tree). Some or all of the nodes collected will need
     * to be visited - either to discover if the data inside them is newer
     * than cached or to insert into the tree.
     * @return the nodes which need to be queried/added into the tree
     */
    public synchronized List<QuadNode> findNodes(final BoundingBox bounds) {
        // The queued area may exceed the query area by up to 30 percent before nodes stop being
        // split.
        final BigInteger maxDelta = new BigDecimal(bounds.area())
                .multiply(BigDecimal.valueOf(1.3)).toBigInteger();
        final ArrayList<QuadNode> qnIn = new ArrayList<QuadNode>();
        
        // Perform a priority BFS using a tree set and fixed key
        final TreeSet<QuadNode> nodes = 
          new TreeSet<PlaceQuadTree.QuadNode>(Collections.reverseOrder(densityComparator));
        //put the root children on there
        BigInteger delta = BigInteger.valueOf(0);
        for (int i = 0; i < 4; i++) {
            // A visible root quadrant is skipped together with its whole subtree.
            if (children[i].visible) {
                continue;   // already in cache
            }
            QuadNode child = children[i];
            if (child.bounds.intersects(bounds)) {
                nodes.add(child);
                delta = delta.add(child.bounds.area());
            }
        }
        
        // Split nodes while delta is greater than the allowed area
        while (delta.compareTo(maxDelta) == 1 && !nodes.isEmpty()) {
            // Because the density order is reversed, first() is the shallowest node, which has the
            // largest area. Ties go to the lowest column, then the lowest row.
            final QuadNode curr = nodes.first();
            nodes.remove(curr);
            // A node at maximum depth is queued as it is, and its area stays in delta. The loop
            // then keeps splitting the other nodes until the set is empty.
            if (!curr.split()) {
                //Well, we can't split this node, put it in the final list
                qnIn.add(curr);
                continue;
            }
            
            // The node's area is replaced by the areas of its children
            delta = delta.subtract(curr.bounds.area());
            for (int i = 0; i < 4; i++) {
                QuadNode qn = curr.children[i];
                
                // A visible child is neither queued nor counted in delta. A hidden
                // child that does not intersect the query drops out of both.
                if (qn.visible) {
                    continue;   // already in cache
                } else if (bounds.encloses(qn.bounds)) {
                    // We don't need to visit any of the children - that is, 
                    // the currently split children's bounds don't change the
                    // bounds of the resultset, so we can stick each of them in
                    // separately as they are visited
                    qnIn.add(qn);
                    delta = delta.add(qn.bounds.area());
                } else if (qn.bounds.intersects(bounds)) {
                    nodes.add(qn);
                    delta = delta.add(qn.bounds.area());
                }
            }
        }
        
        // Add the remaining unvisited areas
        qnIn.addAll(nodes);
        
        // May contain nodes split during this call. The caller passes exactly this list to
        // insert().
        return qnIn;
    }
    
    /**
     * Collect the places within the given bounding box. If all of the data 
     * for the bounding box is available, the collected results are up to 
     * date. The invalidated results may be out of date or not complete - the
     * results are placed into <code>out</code> regardless.
     * @param out a destination collection
     * @param bounds the region to query
     * @return whether the results are up to date
     */
    public synchronized boolean collectPlaces(final List<? super Place> out, 
            final BoundingBox bounds) {
        boolean valid = true;
        
        for (int i = 0; i < 4; i++) {
            // Add the root nodes, but we won't "split" them
            // automatically as we drill down
            if (bounds.intersects(children[i].bounds)) {
                // The result is false if any intersecting leaf is not visible. A fresh tree has
                // hidden roots, so it always reports false.
                valid &= children[i].collect(out, bounds);
            }
        }
        
        return valid;
    }
    
    private static class DepthComparator implements Comparator<QuadNode> {

        /* (non-Javadoc)
         * @see java.util.Comparator#compare(java.lang.Object, 
         *      java.lang.Object)
         */
        @Override
        public int compare(final QuadNode one, final QuadNode two) {
            //nulls are bottom
            if (null == one && null == two) {
                return 0;
            } else if (null == one && null != two) {
                return 1;
            } else if (null != one && null == two) {
                return -1;
            }
            
            // Equal bounds compare as 0, so the TreeSet in findNodes ignores a node whose bounds
            // are already present.
            if (one.bounds.equals(two.bounds)) {
                return 0;
            } else if (one.depth == two.depth) {
                // Nodes at the same depth order by descending column, then descending row, and
                // deeper nodes come first.
                return one.column != two.column ? 
                        one.column > two.column ? -1 : 1 
                        : one.row > two.row ? -1 : 1;
            } else {
                return one.depth > two.depth ? -1 : 1;
            }
        }
    }
    
    private static class AgeComparator implements Comparator<QuadNode> {

        @Override
        public int compare(QuadNode lhs, QuadNode rhs) {
            //nulls are bottom
            if (null == lhs && null == rhs) {
                return 0;
            } else if (null == lhs && null != rhs) {
                return 1;
            } else if (null != lhs && null == rhs) {
                return -1;
            }
            // Ascending by lastAccess, so the oldest leaf comes first.
            if (lhs.lastAccess == rhs.lastAccess) {
                return 0;
            }
            return lhs.lastAccess <= rhs.lastAccess ? -1 : 1;
        }
    }
    
    /**
     * QuadNode containing bounds and split information.
     */
    public static class QuadNode {
        
        /**
         * Default capacity.
         */
        public static final int DEFAULT_CAPACITY = 16;
        /**
         * A leaf splits once it holds more than this many places. A leaf at maximum depth keeps
         * growing past the limit.
         */
        private static final int MAX_LEAF_PLACES = 30;
        
        public final BoundingBox bounds;    // Clients MUST NOT alter bounds
        private final int row;
        private final int column;
        final int depth;
        private final int maxDepth;
        long lastAccess;        // time of last node hit
        private boolean visible;
        private HashSet<Place> places;
        private QuadNode[] children;
        
        private QuadNode(final int maxDepth, final int column, final int row) {
            this.maxDepth = maxDepth;
            this.depth = 1;
            this.column = column;
            this.row = row;
            this.lastAccess = System.currentTimeMillis();
            
            // The shift binds looser than the subtraction, so this is 1L << 31, half the int
            // range.
            final long delta = 1L << 32 - 1;
            // The lower edge is the row or column index times the span plus MIN_VALUE, and the
            // upper edge is one below the next node's lower edge. Row 0 spans MIN_VALUE..-1 and
            // row 1 spans 0..MAX_VALUE. The first and third values come from the row, and the
            // second and fourth from the column.
            bounds = new BoundingBox(
                    (int) ((1L * row * delta) - Integer.MAX_VALUE - 1), 
                    (int) ((1L * column * delta) - Integer.MAX_VALUE - 1), 
                    (int) (((1L * (row + 1) * delta) - Integer.MAX_VALUE - 2)), 
                    (int) (((1L * (column + 1) * delta) - Integer.MAX_VALUE - 2)));
        }
        
        private QuadNode(final QuadNode parent, int row, int column) {
            this.maxDepth = parent.maxDepth;
            this.lastAccess = System.currentTimeMillis();
            // Each level halves the span to 2^(32 - depth), for example 2^30 at depth 2.
            this.depth = parent.depth + 1;
            // The local 0/1 index becomes a grid index at the child depth. A parent in column 1
            // has children in columns 2 and 3.
            this.column = parent.column * 2 + column;
            this.row = parent.row * 2 + row; 

            // Longitude corresponds to column, latitude to row
            
            final long delta = 1l << (32 - depth);
            //Arrays are two-dimensional, data is organized in a row-major 
            //fashion (latitude, longitude)
            bounds = new BoundingBox(
                    (int) ((1l * this.row * delta) - Integer.MAX_VALUE - 1), 
                    (int) ((1l * this.column * delta) - Integer.MAX_VALUE - 1), 
                    (int) (((1l * (this.row + 1) * delta) - Integer.MAX_VALUE - 2)),
                    (int) (((1l * (this.column + 1) * delta) - Integer.MAX_VALUE - 2)));
        }
        
        private void add(final Place place) {
            // Touching a node on add refreshes its age for prune().
            if (!bounds.contains(place.getLatitude(), place.getLongitude())) {
                throw new IllegalArgumentException("Place does not belong in this node.");
            }
            
            lastAccess = System.currentTimeMillis();
           
            if (children != null) {
                //Pass the place on to the matching child
                pushToChild(place);
            } else {
                if (null == places) {
                    places = new HashSet<Place>();
                }
                
                places.add(place);
                // On split, the node's places are pushed down. A child that receives more than the
                // limit splits in turn.
                if (places.size() > MAX_LEAF_PLACES 
                        && depth < maxDepth) {
                    split();
                    
                    for (Place p : places) {
                        pushToChild(p);
                    }
                    
                    // A null set marks this node as internal, so count() and collect() only read
                    // the children.
                    places = null;
                }
            }
        }
        
        private void pushToChild(final Place place) {
            long adjustedLongitude = 1L * place.getLongitude() - Integer.MIN_VALUE;
            long adjustedLatitude = 1L * place.getLatitude() - Integer.MIN_VALUE;
            // For a node at depth d, shifting by 31 - d gives the grid index at depth d + 1. For
            // example, longitude 2^30 in root column 1 becomes 3 * 2^30, which shifts by 30 to 3,
            // giving local column 3 - 2 = 1.
            long shift = (32 - 1) - depth;
            adjustedLongitude = adjustedLongitude >> shift;
            adjustedLatitude = adjustedLatitude >> shift;
            
            adjustedLongitude = adjustedLongitude - (1L * column * 2);
            adjustedLatitude = adjustedLatitude - (1L * row * 2);
            
            if (adjustedLongitude < 0 || adjustedLongitude > 1  
                    || adjustedLatitude < 0 || adjustedLatitude > 1) {
                throw new IllegalArgumentException("The given place does not belong in this tile.");
            }
            
            // Uses the same row * 2 + column layout as split() and the root array.
            final QuadNode node = children[(int)(adjustedLatitude * 2) + (int) (adjustedLongitude)];
            node.add(place);            
        }
        
        /*
         * Collects the places of this sub-tree inside the bounds and returns
         * whether all visited leaves are visible
         */
        private boolean collect(final List<? super Place> out, final BoundingBox bounds) {
            // A query refreshes the age of every node it visits, which protects recently viewed
            // areas from prune().
            lastAccess = System.currentTimeMillis();
            
            boolean valid = true;
            if (null != children) {
                for (int i = 0; i < 4; i++) {
                    QuadNode child = children[i];
                    if (bounds.intersects(child.bounds)) {
                        valid &= child.collect(out, bounds);
                    }
                }
            } else {
                if (null != places) {
                    for (Place place : places) {
                        if (bounds.contains(place.getLatitude(), place.getLongitude())) {
                            out.add(place);
                        }
                    }
                }
                //A leaf is only up to date if it is visible
                valid = visible;
            }
            
            return valid;
        }
        
        private void clear() {
            if (children != null) {
                // Dropping the children discards their places as well. The node becomes an empty,
                // invisible leaf.
                children = null;
            } else {
                places = null;
            }
            visible = false;
        }
        
        /**
         * Try to merge this node with its children.
         * @return whether this node is now a full or partial leaf or not
         */
        private boolean tryMerge() {
            // Returns true when the node is a leaf, either already or after merging.
            if (children == null) {
                return true;
            }
            
            boolean nopes = true;
            boolean lastVisible = false;    // all must have the same visibility
            for (int i = 0; i < 4; i++) {
                QuadNode child = children[i];
                // A child that fails to merge blocks this merge. Children that are leaves must all
                // share child 0's visibility.
                if (!child.tryMerge()) {
                    nopes = false;
                } else if (i == 0) {
                    lastVisible = child.visible;
                } else if (child.visible != lastVisible) {
                    nopes = false;
                }
            }
            
            // For example, visible children holding 10, 8, 0 and 5 places merge into one visible
            // leaf of 23. A single hidden child prevents the merge.
            if (nopes && count() <= MAX_LEAF_PLACES) {
                places = new HashSet<Place>();
                long access = Long.MIN_VALUE;
                for (int i = 0; i < 4; i++) {
                    QuadNode child = children[i];
                    if (null != child.places) {
                        places.addAll(child.places);
                    }
                    // The merged leaf takes the newest age among its children.
                    if (child.lastAccess > access) {
                        access = child.lastAccess;
                    }
                }
                lastAccess = access;
                children = null;
                visible = lastVisible;
                return true;
            }
            
            return false;
        }
        
        /**
         * Find the number of place points in this sub-tree.
         * @return number of points
         */
        private int count() {
            if (null != children) {
                return children[0].count() + children[1].count()
                        + children[2].count() + children[3].count();
            } else if (null != places) {
                return places.size();
            } else {
                return 0;
            }
        }
        
        /**
         * Collect a list of all <code>leaf</code> nodes - those without sub-
         * trees - in the subtree.
         */
        private void collectLeaves(final List<QuadNode> nodes) {
            // Only descendants are added, never this node itself.
            if (null == children) {
                return;
            }
            for (int i = 0; i < 4; i++) {
                QuadNode curr = children[i];
                if (curr.children == null) {
                    nodes.add(curr);
                } else {
                    curr.collectLeaves(nodes);
                }
            }
        }
        
        /*
         * Sets the visibility of this node and all of its descendants
         */
        private void setVisible(final boolean visible) {
            this.visible = visible;
            if (children != null) {
                children[0].setVisible(visible);
                children[1].setVisible(visible);
                children[2].setVisible(visible);
                children[3].setVisible(visible);
            }
        }
        
        private boolean split() {
            // A node at maximum depth never splits. The false return tells findNodes to query it
            // whole.
            if (depth == maxDepth) return false;
            // A node that is already split counts as success, and its children are left untouched.
            if (children != null) return true;
            
            children = new QuadNode[4];
            int child = 0;
            for (int i = 0; i < 2; i++) {
                for (int j = 0; j < 2; j++) {
                    child = i * 2 + j;
                    children[child] = new QuadNode(QuadNode.this,i,j);
                    // Children inherit visibility, so splitting a cached node does not mark its
                    // area stale.
                    children[child].visible = visible;
                }
            }
            
            lastAccess = System.currentTimeMillis();
            return true;
        }

        /* (non-Javadoc)
         * @see java.lang.Object#equals(java.lang.Object)
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            final QuadNode other = (QuadNode) obj;
            // Equality uses only depth and grid position, matching hashCode. Places, visibility
            // and maxDepth are ignored.
            if (depth != other.depth)
                return false;
            if (column != other.column)
                return false;
            if (row != other.row)
                return false;
            return true;
        }

        /* (non-Javadoc)
         * @see java.lang.Object#hashCode()
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            
            result = prime * result + depth;
            result = prime * result + column;
            result = prime * result + row;
            return result;
        }
        
        @Override
        public String toString() {
            return new StringBuilder().append("(")
                    .append(column)
                    .append(", ")
                    .append(row)
                    .append(", ")
                    .append(depth)
                    .append(")").toString();
        }
    }
}
