/*
 * Builds a trie keyed by codepoint, where each path from a node spells a glyph's codepoint
 * sequence and the node at the path's end holds that glyph's rasterizer.
 */
package unnamed;

import android.util.SparseArray;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

public final class EmojiTrieNode {
    public TypefaceEmojiRasterizer rasterizer;
    public final SparseArray<EmojiTrieNode> children;

    public EmojiTrieNode(int size) {
        children = new SparseArray<>(size);
    }

    public final void addGlyph(TypefaceEmojiRasterizer rasterizer, int index, int endIndex) {
        Integer codepointAt;
        SparseArray<EmojiTrieNode> sparseArray = children;
        codepointAt = Integer.valueOf(rasterizer.getCodepointAt(index));
        EmojiTrieNode node = sparseArray == null ? null : sparseArray.get(codepointAt);
        if (node == null) {
            node = new EmojiTrieNode(1);
            sparseArray.put(rasterizer.getCodepointAt(index), node);
        }
        // With index 0 and endIndex 1, the child for the first codepoint is visited, then its
        // child for the second codepoint, where the rasterizer is stored; adding the same sequence
        // again overwrites it.
        if (endIndex > index) {
            node.addGlyph(rasterizer, index + 1, endIndex);
        } else {
            node.rasterizer = rasterizer;
        }
    }
}
