/*
 * Converts packed inputs into strings with several table-driven decoders that share static tables
 * and two running counters, and declares status and session enums plus a small outcome holder.
 * decryptChars decodes a char array in pairs over a grid whose width comes from gridKey, then XORs
 * every char with 0x359a. decryptBlocks runs sixteen keyed rounds over each pair of ints, with
 * keys from lookupTable. decodeBytes and decodeStringTable build byte strings from running
 * differences over byteTable and stringTable. Helper methods come from ReflectionCache by key and
 * are resolved only on a miss; a failure is rethrown through sneakyThrow, with the cause preferred
 * when present.
 */
package com.jalvolia.sdk;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.lang.reflect.Method;

/**
 * Every member is static, so each call reads the same tables and advances the same two counters,
 * stateA and stateB.
 */
public final class PhoenixInterface {
    private static boolean initialized;
    /**
     * Grid for decryptChars; when non-null, each entry is passed through a reflective
     * int-to-Character call and the converted copy is what gets indexed.
     */
    private static char[] charTable;
    /**
     * Goes through the same converter as the charTable entries; the resulting char is the row
     * width used in every grid index of decryptChars.
     */
    private static char gridKey;
    /**
     * Raw round keys for decryptBlocks; each int is converted reflectively before use, and indices
     * 0 to 17 are read per block, so at least 18 entries are needed.
     */
    private static int[] lookupTable;
    private static int lastValue;
    private static int fixedValue;
    /**
     * Difference table for decodeBytes, read from index 131 minus its position argument onward.
     */
    private static byte[] byteTable;
    /**
     * Running counters kept modulo 128: a decoder step adds a constant to one and stores the
     * remainder in the other, and the parity of that sum selects between some branches.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Difference table for decodeStringTable, assigned by initTables.
     */
    private static byte[] stringTable;
    /**
     * Only its low two bits are used, by decryptBlocks, to form the arguments passed to
     * decodeStringTable.
     */
    private static int tableMask;

    // Digraph decoding over a character grid whose width comes from gridKey.
    private static void decryptChars(byte offset, int length, String input, Object[] out) {
        try {
            Object source = input;
            Object[] result = out;
            int filler = 2 % 2;
            if (source != null) {
                // stateB becomes (stateA + 123) % 128; with stateA 10 that is 133 % 128 = 5.
                int counter = stateA + 123;
                stateB = counter % 128;
                if (counter % 2 == 0) {
                    source = ((String) source).toCharArray();
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                } else {
                    source = ((String) source).toCharArray();
                }
            }
            char[] chars = (char[]) source;
            // shift is subtracted only from chars that bypass the grid: the odd trailing char and
            // pairs whose two letters match.
            byte shift = offset;
            int count = length;
            char[] cipherChars = chars;
            // CipherState carries the pair index and the row and column fields, and it is passed
            // as an argument to the reflective helpers below.
            CipherState state = new CipherState();
            char[] table = PhoenixInterface.charTable;
            Throwable failure;
            // A non-null charTable selects default, which builds a converted copy and then falls
            // through into case 8; a null charTable goes straight to case 8 with table unchanged.
            outer: switch (table != null ? 68 : 8) {
                default:
                    {
                        int counter = stateA + 85;
                        stateB = counter % 128;
                        char[] sourceTable;
                        int tableLength;
                        char[] decodedTable;
                        int index;
                        // With an even counter the conversion starts at index 1, so
                        // decodedTable[0] keeps the zero char; otherwise every entry is converted.
                        switch (counter % 2 == 0 ? 1 : 0) {
                            case 1:
                                sourceTable = table;
                                tableLength = sourceTable.length;
                                decodedTable = new char[tableLength];
                                index = 1;
                                break;
                            default:
                                sourceTable = table;
                                tableLength = sourceTable.length;
                                decodedTable = new char[tableLength];
                                index = 0;
                                break;
                        }
                        for (; index < tableLength; index++) {
                            char[] target = decodedTable;
                            int position = index;
                            char current = sourceTable[index];
                            char charValue;
                            try {
                                Object[] args = {(int) current};
                                // The converter is cached under this key; resolve runs only on a
                                // cache miss, with start, key and size arguments computed from
                                // platform calls each time.
                                Object method = ReflectionCache.get(-1032417297);
                                if (method == null) {
                                    int resolveStart = 1652 - ExpandableListView.getPackedPositionChild(0L);
                                    char resolveKey = (char) (45390 + TextUtils.indexOf("", '0'));
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int resolveSize = 25 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                    byte zero = (byte) 0;
                                    method = ReflectionCache.resolve(resolveStart, resolveKey, resolveSize, 578333942, false,
                                            decodeStringTable((byte) 50, zero, (byte) (zero - 1)),
                                            new Class[]{int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Any failure leaves the outer switch for the rethrow at the end,
                                // which prefers getCause() because Method.invoke wraps exceptions
                                // in InvocationTargetException.
                                failure = thrown;
                                break outer;
                            }
                            target[position] = charValue;
                        }
                        // The converted table replaces the raw one only for this call; the static
                        // charTable field keeps its raw contents.
                        table = decodedTable;
                        int filler2 = 2 % 2;
                    }
                case 8:
                    {
                        char[] grid = table;
                        int remaining = count;
                        char widthKey = gridKey;
                        char charValue;
                        try {
                            // Converting gridKey gives the width w, so the cell at row r and
                            // column c is grid[r * w + c].
                            Object[] args = {(int) widthKey};
                            Object method = ReflectionCache.get(-1032417297);
                            if (method == null) {
                                int resolveStart = 1653 + View.MeasureSpec.getMode(0);
                                char resolveKey = (char) (45388 - TextUtils.lastIndexOf("", '0', 0, 0));
                                int resolveSize = 24 - Drawable.resolveOpacity(0, 0);
                                byte zero = (byte) 0;
                                method = ReflectionCache.resolve(resolveStart, resolveKey, resolveSize, 578333942, false,
                                        decodeStringTable((byte) 50, zero, (byte) (zero - 1)),
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        char width = charValue;
                        byte delta = shift;
                        char[] letters = cipherChars;
                        char[] decoded = new char[remaining];
                        // An odd count peels off the last char first: with 7 chars, remaining
                        // becomes 6, decoded[6] = letters[6] - shift, and the pairs cover indices
                        // 0 to 5.
                        if (remaining % 2 != 0) {
                            remaining--;
                            decoded[remaining] = (char) (letters[remaining] - delta);
                            int filler3 = 2 % 2;
                        }
                        // A remaining count of 0 skips the pair loop entirely, and so does a count
                        // of 1, which the odd-tail step has already reduced to 0.
                        switch (remaining > 1 ? 53 : 40) {
                            case 53:
                                state.index = 0;
                                while (state.index < remaining) {
                                    int counter = stateB + 105;
                                    stateA = counter % 128;
                                    if (counter % 2 != 0) {}
                                    // Each pair is two consecutive chars; equal letters take the
                                    // default branch, where both are shifted down by shift without
                                    // any grid lookup.
                                    state.first = letters[state.index];
                                    state.second = letters[state.index + 1];
                                    switch (state.first == state.second ? 0 : 1) {
                                        case 1:
                                            {
                                                int column;
                                                try {
                                                    // The thirteen arguments interleave state and width
                                                    // in the same order as the Class[] passed to
                                                    // resolve; the int returned is compared with
                                                    // state.secondColumn.
                                                    Object[] args = new Object[13];
                                                    args[12] = state;
                                                    args[11] = (int) width;
                                                    args[10] = state;
                                                    args[9] = state;
                                                    args[8] = (int) width;
                                                    args[7] = state;
                                                    args[6] = state;
                                                    args[5] = (int) width;
                                                    args[4] = state;
                                                    args[3] = state;
                                                    args[2] = (int) width;
                                                    args[1] = state;
                                                    args[0] = state;
                                                    Object method = ReflectionCache.get(-1095887651);
                                                    if (method == null) {
                                                        float complexToFloat = TypedValue.complexToFloat(0);
                                                        int resolveStart = 1251 + (complexToFloat > 0.0F ? 1
                                                                : complexToFloat == 0.0F ? 0 : -1);
                                                        char resolveKey = (char) TextUtils.getOffsetBefore("", 0);
                                                        int resolveSize = 24 + View.MeasureSpec.getMode(0);
                                                        byte zero = (byte) 0;
                                                        method = ReflectionCache.resolve(resolveStart, resolveKey, resolveSize, 1587558340, false,
                                                                decodeStringTable((byte) 48, zero, (byte) (zero - 1)),
                                                                new Class[]{Object.class, Object.class, int.class,
                                                                Object.class, Object.class, int.class, Object.class,
                                                                Object.class, int.class, Object.class, Object.class,
                                                                int.class, Object.class});
                                                    }
                                                    column = (Integer) ((Method) method).invoke(null, args);
                                                } catch (Throwable thrown) {
                                                    failure = thrown;
                                                    break outer;
                                                }
                                                // Equal columns is the same-column case: the first
                                                // cell's index comes from a second reflective call,
                                                // while the second cell is read directly at
                                                // state.secondRow * width + state.secondColumn.
                                                if (column == state.secondColumn) {
                                                    int gridIndex;
                                                    try {
                                                        // These eleven arguments follow the Class[] order
                                                        // given to resolve: two state, two width, two state,
                                                        // two width, then state, width, state.
                                                        Object[] args = new Object[11];
                                                        args[10] = state;
                                                        args[9] = (int) width;
                                                        args[8] = state;
                                                        args[7] = (int) width;
                                                        args[6] = (int) width;
                                                        args[5] = state;
                                                        args[4] = state;
                                                        args[3] = (int) width;
                                                        args[2] = (int) width;
                                                        args[1] = state;
                                                        args[0] = state;
                                                        Object method = ReflectionCache.get(-1393637861);
                                                        if (method == null) {
                                                            int resolveStart = 1605 - Color.blue(0);
                                                            char resolveKey = (char) (28783 - (android.os.Process.myPid() >> 22));
                                                            float minVolume = AudioTrack.getMinVolume();
                                                            int resolveSize = 24 - (minVolume > 0.0F ? 1
                                                                    : minVolume == 0.0F ? 0 : -1);
                                                            byte zero = (byte) 0;
                                                            method = ReflectionCache.resolve(resolveStart, resolveKey, resolveSize, 1289807106, false,
                                                                    decodeStringTable((byte) 49, zero, (byte) (zero - 1)),
                                                                    new Class[]{Object.class, Object.class, int.class,
                                                                    int.class, Object.class, Object.class, int.class,
                                                                    int.class, Object.class, int.class, Object.class});
                                                        }
                                                        gridIndex = (Integer) ((Method) method).invoke(null, args);
                                                    } catch (Throwable thrown) {
                                                        failure = thrown;
                                                        break outer;
                                                    }
                                                    int firstIndex = gridIndex;
                                                    int secondIndex = state.secondRow * width + state.secondColumn;
                                                    decoded[state.index] = grid[firstIndex];
                                                    decoded[state.index + 1] = grid[secondIndex];
                                                    int filler4 = 2 % 2;
                                                    break;
                                                }
                                                // The row and column fields read here are not
                                                // assigned earlier in this method; they are read
                                                // after the reflective call, which was passed state,
                                                // and they decide between the same-row and rectangle
                                                // cases.
                                                switch (state.firstRow == state.secondRow ? 0 : 1) {
                                                    case 0:
                                                        {
                                                            // Same row: each column moves one to the left with
                                                            // wrap-around, and adding width - 1 keeps the
                                                            // operand non-negative; with width 5, column 0
                                                            // becomes (0 + 4) % 5 = 4 and column 3 becomes 2.
                                                            state.firstColumn = (state.firstColumn + width - 1) % width;
                                                            state.secondColumn = (state.secondColumn + width - 1) % width;
                                                            int firstIndex = state.firstRow * width + state.firstColumn;
                                                            int secondIndex = state.secondRow * width + state.secondColumn;
                                                            decoded[state.index] = grid[firstIndex];
                                                            decoded[state.index + 1] = grid[secondIndex];
                                                            break;
                                                        }
                                                    default:
                                                        {
                                                            // Rectangle case: each letter keeps its own row and
                                                            // takes the other letter's column; with width 5,
                                                            // cells (1,0) and (3,2) read grid[7] and grid[15].
                                                            int firstIndex = state.firstRow * width + state.secondColumn;
                                                            int secondIndex = state.secondRow * width + state.firstColumn;
                                                            decoded[state.index] = grid[firstIndex];
                                                            decoded[state.index + 1] = grid[secondIndex];
                                                            break;
                                                        }
                                                }
                                                break;
                                            }
                                        default:
                                            decoded[state.index] = (char) (state.first - delta);
                                            decoded[state.index + 1] = (char) (state.second - delta);
                                            break;
                                    }
                                    // Steps a whole pair; remaining is even here, so state.index +
                                    // 1 always stays below remaining.
                                    state.index += 2;
                                }
                                break;
                            default:
                                break;
                        }
                        int position = 0;
                        while (position < decoded.length) {
                            // The XOR with 0x359a covers every position, including the odd tail
                            // and equal-letter pairs, and it runs after the pair step so that it
                            // applies to the values the grid lookups wrote.
                            decoded[position] ^= 0x359a;
                            position++;
                            int counter = stateA + 67;
                            stateB = counter % 128;
                            switch (counter % 2 == 0 ? 1 : 0) {
                                case 0:
                                    {
                                        int filler5 = 2 % 2;
                                        continue;
                                    }
                                default:
                                    {
                                        int filler6 = 3 - 4;
                                        continue;
                                    }
                            }
                        }
                        // The result is returned through out[0], so callers must pass an array
                        // with at least one slot.
                        result[0] = new String(decoded);
                        return;
                    }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables escape although the method declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Feistel-style block decoding of int pairs using the round keys from lookupTable.
    private static void decryptBlocks(int[] blocks, int length, Object[] out) {
        try {
            Object[] result = out;
            int filler = 2 % 2;
            int[] input = blocks;
            int count = length;
            // BlockState holds the block index and the left and right halves; its static helpers
            // mixKeys and transform are applied around the rounds.
            BlockState state = new BlockState();
            char[] chunk = new char[4];
            // Each input int becomes two 16-bit chars, so output has room for twice input.length
            // chars.
            char[] output = new char[input.length * 2];
            int[] keys = PhoenixInterface.lookupTable;
            Throwable failure;
            outer: {
                // The converted array from this pass only sets the length of roundKeys; the key
                // values actually copied come from the second pass below.
                if (keys != null) {
                    int counter = stateB + 125;
                    stateA = counter % 128;
                    if (counter % 2 != 0) {}
                    int[] source = keys;
                    int keyCount = source.length;
                    int[] decodedKeys = new int[keyCount];
                    for (int index = 0; index < keyCount; index++) {
                        int position = index;
                        int value = source[index];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Object method = ReflectionCache.get(1869351749);
                            if (method == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int resolveStart = 2159 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                char resolveKey = (char) (406 + View.resolveSize(0, 0));
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int resolveSize = 22 + (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                // After initTables, tableMask is 30, so lowBits is 30 & 3 = 2 and
                                // lengthKey is 0, which makes decodeStringTable build a single
                                // byte.
                                byte lowBits = (byte) (tableMask & 3);
                                byte lengthKey = (byte) (lowBits - 2);
                                method = ReflectionCache.resolve(resolveStart, resolveKey, resolveSize, -1889392548, false,
                                        decodeStringTable(lowBits, lengthKey, (byte) (lengthKey - 1)),
                                        new Class[]{int.class});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break outer;
                        }
                        decodedKeys[position] = intValue;
                    }
                    keys = decodedKeys;
                }
                int[] roundKeys = new int[keys.length];
                int[] copySource = PhoenixInterface.lookupTable;
                // lookupTable is read and converted again, and this converted copy is what
                // System.arraycopy places into roundKeys.
                decode: switch (copySource != null ? 67 : 66) {
                    case 67:
                        {
                            int[] source = copySource;
                            int keyCount = source.length;
                            int[] decodedKeys = new int[keyCount];
                            int index = 0;
                            while (true) {
                                switch (index < keyCount ? 0 : 1) {
                                    case 0:
                                        {
                                            int position = index;
                                            int value = source[index];
                                            int intValue;
                                            try {
                                                Object[] args = {value};
                                                Object method = ReflectionCache.get(1869351749);
                                                if (method == null) {
                                                    int resolveStart = 2159 - View.combineMeasuredStates(0, 0);
                                                    char resolveKey = (char) (406 + (android.os.Process.myPid() >> 22));
                                                    int resolveSize = 23 - KeyEvent.keyCodeFromString("");
                                                    byte lowBits = (byte) (tableMask & 3);
                                                    byte lengthKey = (byte) (lowBits - 2);
                                                    method = ReflectionCache.resolve(resolveStart, resolveKey, resolveSize, -1889392548, false,
                                                            decodeStringTable(lowBits, lengthKey, (byte) (lengthKey - 1)),
                                                            new Class[]{int.class});
                                                }
                                                intValue = (Integer) ((Method) method).invoke(null, args);
                                            } catch (Throwable thrown) {
                                                failure = thrown;
                                                break outer;
                                            }
                                            decodedKeys[position] = intValue;
                                            index++;
                                            continue;
                                        }
                                    default:
                                        {
                                            copySource = decodedKeys;
                                            int counter = stateA + 1;
                                            stateB = counter % 128;
                                            if (counter % 2 == 0) {}
                                            int filler2 = 2 % 2;
                                            break decode;
                                        }
                                }
                            }
                        }
                    default:
                        break;
                }
                // roundKeys is an array separate from lookupTable and from the converted copy, so
                // changes made through it reach neither.
                System.arraycopy(copySource, 0, roundKeys, 0, roundKeys.length);
                state.index = 0;
                int filler3 = 2 % 2;
                blockLoop: while (true) {
                    // Each block reads two consecutive ints, so input.length must be even;
                    // state.index is not advanced in this loop, and the call at the end of each
                    // block receives state.
                    if (state.index < input.length) {
                        // Splitting into 16-bit chars and rejoining reproduces the int: 0x12345678
                        // gives 0x1234 and 0x5678, and (0x1234 << 16) + 0x5678 is 0x12345678
                        // again.
                        chunk[0] = (char) (input[state.index] >> 16);
                        chunk[1] = (char) input[state.index];
                        chunk[2] = (char) (input[state.index + 1] >> 16);
                        chunk[3] = (char) input[state.index + 1];
                        state.left = (chunk[0] << 16) + chunk[1];
                        state.right = (chunk[2] << 16) + chunk[3];
                        BlockState.mixKeys(roundKeys);
                        int round = 0;
                        // Each of the sixteen rounds XORs roundKeys[round] into left and passes it
                        // through transform and then a reflective call with state; that call's int
                        // becomes the new right and the old right becomes left.
                        while (round < 16) {
                            state.left ^= roundKeys[round];
                            int mixed = BlockState.transform(state.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.get(42016977);
                                if (method == null) {
                                    int resolveStart = 1653 + TextUtils.getOffsetAfter("", 0);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    char resolveKey = (char) (45390
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                    long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
                                    int resolveSize = 23
                                            + (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = ReflectionCache.resolve(resolveStart, resolveKey, resolveSize, -493943864, false,
                                            decodeStringTable(zero, zeroCopy, (byte) (zeroCopy - 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blockLoop;
                            }
                            int next = intValue;
                            state.left = state.right;
                            state.right = next;
                            round++;
                            int counter = stateA + 113;
                            stateB = counter % 128;
                            if (counter % 2 == 0) {
                                int filler4 = 5 + 2;
                                continue;
                            }
                            int filler5 = 2 % 2;
                        }
                        // Undoing the last round's swap and then XORing in roundKeys[16] and
                        // roundKeys[17] completes the block, which is why 18 keys are required.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int[] pair = {state.left, state.right};
                        // The logical shift with >>> and the (char) cast keep exactly 16 bits per
                        // half, so a negative left still splits into two unsigned halves.
                        chunk[0] = (char) (state.left >>> 16);
                        chunk[1] = (char) state.left;
                        chunk[2] = (char) (state.right >>> 16);
                        chunk[3] = (char) state.right;
                        BlockState.mixKeys(roundKeys);
                        // The block at state.index i writes output[2i] to output[2i + 3], so when
                        // state.index is 2 the block fills output[4] to output[7].
                        output[state.index * 2] = chunk[0];
                        output[state.index * 2 + 1] = chunk[1];
                        output[state.index * 2 + 2] = chunk[2];
                        output[state.index * 2 + 3] = chunk[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.get(-1152464601);
                            if (method == null) {
                                int resolveStart = 166 + View.getDefaultSize(0, 0);
                                char resolveKey = (char) (55906 + ExpandableListView.getPackedPositionGroup(0L));
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ReflectionCache.resolve(resolveStart, resolveKey,
                                        25 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        1530980926, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // The per-block call receives state twice; when it succeeds, the loop
                            // moves on to the next block test.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Only the first count chars are kept; four input ints give eight chars, and a
                    // count of 7 drops the last one.
                    result[0] = new String(output, 0, count);
                    return;
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds length + 1 bytes from running differences: the first is value + 97, and each later
     * byte is the previous one plus the next byteTable entry minus 6, reading from index 131 -
     * position. With value 0 and a next entry of 10, the bytes start 97, 101. new String(bytes, 0)
     * gives each byte a zero high byte, so the result has one char per byte in the range 0 to 255.
     */
    private static void decodeBytes(short length, int value, byte position, Object[] out) {
        int size = length;
        Object[] result = out;
        value += 97;
        int index = 130 - position;
        byte[] table = byteTable;
        // size is raised only to allocate length + 1 bytes and then restored, so written == size
        // marks the last slot of bytes.
        size++;
        int written = -1;
        byte[] bytes = new byte[size];
        size--;
        int base = 0;
        int step = 0;
        int ready;
        // Without a byteTable, the first byte becomes value + 97 + length - 6 instead of value +
        // 97.
        if (table == null) {
            base = value;
            step = size;
            ready = 0;
        } else {
            ready = 1;
        }
        while (true) {
            if (ready != 0) {
                written++;
                bytes[written] = (byte) value;
                if (written == size) {
                    result[0] = new String(bytes, 0);
                    return;
                }
                base = value;
                index++;
                step = table[index];
                ready = 0;
                continue;
            }
            value = base + step - 6;
            ready = 1;
        }
    }

    /**
     * tableMask 30 gives decryptBlocks a lengthKey of 0; before this runs, tableMask is 0, which
     * gives a lengthKey of -2 and a seven-byte request.
     */
    static void initTables() {
        stringTable = new byte[]{};
        tableMask = 30;
    }

    /**
     * Builds 1 - 3 * lengthKey bytes: the first is value + 69, and each later byte is the previous
     * one minus the next stringTable entry, read from index + 5 onward. A lengthKey of 0 gives one
     * byte and returns before any table read; -2 gives seven bytes. Each byte becomes a char with
     * a zero high byte, and a null stringTable makes the first byte value + 69 - size.
     */
    private static String decodeStringTable(int value, byte lengthKey, int index) {
        byte[] table = stringTable;
        int written = 0;
        value += 69;
        index += 4;
        int size = 1 - 3 * lengthKey;
        byte[] bytes = new byte[size];
        int base = 0;
        int step = 0;
        int ready;
        if (table == null) {
            base = value;
            step = size;
            ready = 0;
        } else {
            ready = 1;
        }
        while (true) {
            if (ready != 0) {
                int position = written;
                index++;
                written++;
                bytes[position] = (byte) value;
                if (written == size) {
                    return new String(bytes, 0);
                }
                base = value;
                step = table[index];
                ready = 0;
                continue;
            }
            value = base + -step;
            ready = 1;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
        // method never returns normally.
        throw (T) thrown;
    }

    /**
     * The constant order is the index order Outcome uses, so reordering the constants changes what
     * each statusIndex means.
     */
    enum Status {
        ERROR,
        FAILED,
        SUCCESS
    }

    static final class Outcome {
        final Status status;
        final boolean succeeded;
        final String message;

        /**
         * statusIndex must be 0 to 2, with 2 giving SUCCESS, and any other value throws
         * ArrayIndexOutOfBoundsException; succeeded is stored as given and is not derived from
         * status.
         */
        Outcome(int statusIndex, boolean succeeded, String message) {
            status = Status.values()[statusIndex];
            this.succeeded = succeeded;
            this.message = message;
        }
    }

    enum SessionPhase {
        INIT,
        SESSION_START,
        SESSION_EVENT,
        SESSION_EXIT
    }

    /**
     * values() and ordinal() follow this declaration order, so inserting a constant shifts the
     * ordinal of every later one.
     */
    enum SessionResult {
        SUCCESS,
        UNKNOWN_ERROR,
        DEVICE_SPECIFIC_ERROR,
        INVALID_DOMAIN,
        INVALID_APP_ID,
        CAMERA_PERMISSIONS_DENIED,
        LANDSCAPE_MODE_NOT_ALLOWED,
        REVERSE_PORTRAIT_MODE_NOT_ALLOWED,
        LOCKOUT,
        CONTEXT_SWITCH,
        EVENTS_PAUSED,
        ON_DEVICE_RETRY,
        CANCEL,
        ABORT_ON_CATASTROPHIC_ERROR,
        SESSION_WAS_NOT_DISMISSED_BY_SDK,
        SESSION_TOKEN_REFRESH,
        RESPONSE_BLOB_ERROR,
        TIMEOUT
    }
}
