/*
 * Represents a Guava graph edge as either an ordered pair (directed 0) or an unordered pair (any
 * other value). equals, hashCode, source, target and toString all switch on that field. An ordered
 * pair only equals another ordered pair with the same source and target. An unordered pair only
 * equals another unordered pair holding the same two nodes in either order.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.graph.EndpointPair;

import java.util.Iterator;

public final class SwitchableEndpointPair extends EndpointPair {
   public final int directed;

   public SwitchableEndpointPair(int directed, Object nodeU, Object nodeV) {
      super(nodeU, nodeV);
      this.directed = directed;
   }

   @Override
   public final boolean equals(Object other) {
      switch (this.directed) {
         case 0:
            if (other == this) {
               return true;
            }
            if (other instanceof EndpointPair) {
               EndpointPair pair = (EndpointPair)other;
               // isOrdered is checked first because source() and target() throw
               // UnsupportedOperationException on an unordered pair.
               if (true == pair.isOrdered() && this.nodeU().equals(pair.source()) && this.nodeV().equals(pair.target())) {
                  return true;
               }
            }
            return false;
         default:
            if (other == this) {
               return true;
            }
            if (other instanceof EndpointPair) {
               EndpointPair pair = (EndpointPair)other;
               if (!pair.isOrdered()) {
                  // If the first nodes match, the result rests on the second nodes alone. The
                  // swapped check runs only when the first nodes differ, so [a, b] equals [b, a]
                  // but not [a, c].
                  if (this.nodeU().equals(pair.nodeU())) {
                     return this.nodeV().equals(pair.nodeV());
                  }
                  if (this.nodeU().equals(pair.nodeV()) && this.nodeV().equals(pair.nodeU())) {
                     return true;
                  }
               }
            }
            return false;
      }
   }

   @Override
   public final int hashCode() {
      int hash;
      Object second;
      switch (this.directed) {
         case 0:
            // Ordered hashes depend on node order, while the unordered sum does not. So [a, b] and
            // [b, a] hash alike, which keeps hashCode consistent with equals.
            return Objects.hashCode(this.source(), this.target());
         default:
            hash = this.nodeU().hashCode();
            second = this.nodeV();
            hash += second.hashCode();
            return hash;
      }
   }

   @Override
   public final boolean isOrdered() {
      switch (this.directed) {
         case 0:
            return true;
         default:
            return false;
      }
   }

   @Override
   public final Iterator iterator() {
      switch (this.directed) {
         case 0:
            return this.iterator_2();
         default:
            return this.iterator_2();
      }
   }

   @Override
   public final Object source() {
      switch (this.directed) {
         case 0:
            return this.nodeU();
         default:
            throw new UnsupportedOperationException("Cannot call source()/target() on a EndpointPair from an undirected graph. Consider calling adjacentNode(node) if you already have a node, or nodeU()/nodeV() if you don't.");
      }
   }

   @Override
   public final Object target() {
      switch (this.directed) {
         case 0:
            return this.nodeV();
         default:
            throw new UnsupportedOperationException("Cannot call source()/target() on a EndpointPair from an undirected graph. Consider calling adjacentNode(node) if you already have a node, or nodeU()/nodeV() if you don't.");
      }
   }

   @Override
   public final String toString() {
      switch (this.directed) {
         case 0:
            return "<" + this.nodeU() + " -> " + this.nodeV() + ">";
         default:
            return "[" + this.nodeU() + ", " + this.nodeV() + "]";
      }
   }
}
