/*
 * Each method casts mStack to the type one constructor set up, so each method needs the matching
 * constructor. The int-capacity constructor backs pushDiagonal, pushRange and sortDiagonals. The
 * kind constructor gives readVarint an 8-byte buffer for kind 6 and gives push and pop a 256-slot
 * array otherwise. The storage-and-size or no-argument constructor, with null storage, lets the
 * codec methods load a MediaCodecList lazily, using mSize as its kind.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import androidx.compose.ui.node.MyersDiffKt;
import androidx.constraintlayout.core.ArrayRow;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;
import java.util.Arrays;

/**
 * Shared holder whose storage depends on the constructor used: a fixed pool of rows, a growable
 * int stack, a lazily loaded codec list or a scratch buffer for reading variable-length integers.
 */
public final class ObjectStack implements MediaCodecListWrapper {

    /**
     * Backing storage.
     */
    public Object mStack ;


    /**
     * Element count, codec list kind or number of bytes read, depending on the use.
     */
    public int mSize ;

    public ObjectStack(Object storage, int size) {
        mStack = storage;
        mSize = size;
    }

    public ObjectStack(int capacity) {
        mStack = new int[capacity];
    }

    public ObjectStack(int kind, boolean unused) {
        switch (kind) {
            case 6:
                mStack = new ParsableByteArray(8);
                return;
            default:
                mStack = new Object[256];
                return;
        }
    }

    public ObjectStack() {}

    /**
     * Returns null when empty, and the vacated slot is cleared so the stack holds no reference to
     * the popped row.
     */
    public Object pop(){
        if (mSize > 0){
            mSize -- ;
            Object[] stack = (Object[]) mStack;
            Object obj = stack[mSize] ;
            stack[mSize] = null ;
            return obj;
        }else{
            return null;
        }
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int index) {
        // The codec array is fetched once and then reused; mSize picks the list kind, where
        // MediaCodecList 0 is regular codecs and 1 is all codecs.
        if (mStack == null) {
            mStack = new MediaCodecList(mSize).getCodecInfos();
        }
        return ((MediaCodecInfo[]) mStack)[index];
    }

    @Override
    public boolean isFeatureSupported(String feature, String mimeType,
            MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureSupported(feature);
    }

    @Override
    public boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureRequired(feature);
    }

    @Override
    public int getCodecCount() {
        if (mStack == null) {
            mStack = new MediaCodecList(mSize).getCodecInfos();
        }
        return ((MediaCodecInfo[]) mStack).length;
    }

    public void pushDiagonal(int x, int y, int length) {
        int size = mSize;
        int[] stack = (int[]) mStack;
        int newSize = size + 3;
        // Using >= doubles the array as soon as the new size would reach capacity: with length 6
        // and size 3, it grows to 12 before writing.
        if (newSize >= stack.length) {
            stack = Arrays.copyOf(stack, stack.length * 2);
            mStack = stack;
        }
        // Each record is the diagonal's end point and its length: x 2, y 5 and length 3 store 5, 8
        // and 3.
        stack[size] = x + length;
        stack[size + 1] = y + length;
        stack[size + 2] = length;
        mSize = newSize;
    }

    public void pushRange(int first, int second, int third, int fourth) {
        int size = mSize;
        int[] stack = (int[]) mStack;
        int newSize = size + 4;
        if (newSize >= stack.length) {
            stack = Arrays.copyOf(stack, stack.length * 2);
            mStack = stack;
        }
        stack[size] = first;
        stack[size + 1] = second;
        stack[size + 2] = third;
        stack[size + 3] = fourth;
        mSize = newSize;
    }

    /**
     * Quicksorts the triples stored between start and end (inclusive offsets) by their first
     * value, then by their second value.
     */
    public void sortDiagonals(int start, int end) {
        if (start < end) {
            // Runs a Lomuto partition over 3-int records with the record at end as the pivot. Here
            // last marks the final record known to sort before the pivot, and it starts one record
            // before start.
            int last = start - 3;
            int current = start;
            int[] stack;
            while (true) {
                stack = (int[]) mStack;
                if (current >= end) {
                    break;
                }
                int value = stack[current];
                int pivot = stack[end];
                if (value < pivot || value == pivot && stack[current + 1] <= stack[end + 1]) {
                    last += 3;
                    MyersDiffKt._access$swap(stack, last, current);
                    MyersDiffKt._access$swap(stack, last + 1, current + 1);
                    MyersDiffKt._access$swap(stack, last + 2, current + 2);
                }
                current += 3;
            }
            // The pivot record moves just after the last smaller one, then each side is sorted.
            // For (4,1) at 0 and (2,0) at 3, the pivot swaps to 0, giving (2,0),(4,1), and both
            // recursive calls stop at once.
            MyersDiffKt._access$swap(stack, last + 3, end);
            MyersDiffKt._access$swap(stack, last + 4, end + 1);
            MyersDiffKt._access$swap(stack, last + 5, end + 2);
            sortDiagonals(start, last);
            sortDiagonals(last + 6, end);
        }
    }

    /**
     * Peeks a variable-length integer whose length is given by the leading zero bits of its
     * first byte. Returns Long.MIN_VALUE if the first byte is zero.
     */
    public long readVarint(ExtractorInput input) throws IOException {
        ParsableByteArray scratch = (ParsableByteArray) mStack;
        byte[] data = scratch.getData();
        int index = 0;
        // The bytes are peeked, so the input position does not move.
        input.peekFully(data, 0, 1);
        int firstByte = scratch.getData()[0] & 0xff;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        // Counts leading zero bits. First byte 0x41 stops at mask 64 with one extra byte and
        // starts the value at 1; a following byte 0x23 then gives 256 + 35 = 291.
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        int value = firstByte & ~mask;
        input.peekFully(scratch.getData(), 1, extraBytes);
        while (index < extraBytes) {
            byte[] bytes = scratch.getData();
            index++;
            value = (bytes[index] & 0xff) + (value << 8);
        }
        // mSize accumulates peeked bytes across calls, two in that example. The 8-byte buffer
        // holds at most seven extra bytes, the case of first byte 0x01.
        mSize = extraBytes + 1 + mSize;
        return value;
    }

    public void push(ArrayRow obj){
        Object[] stack = (Object[]) mStack;
        // When the stack is full, the row is dropped without notice.
        if (mSize < stack.length){
            stack[mSize] = obj;
            mSize ++ ;
        }
    }

    @Override
    public boolean secureDecodersExplicit() {
        return true;
    }
}
