/*
 * Runs a program of integer instructions on an Interpreter and carries out, in Java, the
 * instructions that reach past the interpreter. runVm builds the program by producing an array of
 * tokens from one decoded string and turning each token into an int. It then fetches code[pc] in a
 * loop and passes it to Interpreter.execute. Negative results select jumps, conditional and
 * multi-way branches, reflective calls, and reads or writes of static members found through
 * MemberCache. Values cross between the two sides only through the interpreter's In/Out fields and
 * the static savedValue and storedValue. An exception thrown at an instruction is routed by
 * program counter to a handler address or rethrown.
 */
package com.jalvolia.sdk;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class PhoenixInterface {
    private static boolean ready;
    private static char seedChar;
    private static int[] seedTable;
    /**
     * Static int written by instruction -251 from the interpreter's intOut and handed back by
     * -245. Because it is static, it outlives a single runVm call. A later run that executes -245
     * before -251 sees whatever an earlier run left, or the default 0 if -251 has never run in
     * this process.
     */
    private static int savedValue;
    /**
     * Counterpart of savedValue, paired with instructions -246 (store) and -250 (hand back through
     * intIn and opcode 1). It is shared by every runVm call in the process, so concurrent calls
     * would read and write the same slot.
     */
    private static int storedValue;
    private static int position;
    private static int count;
    /**
     * Byte table indexed at literal positions to supply arguments of decryptNameTable. The largest
     * index used is 21845 (instruction -113), with 18897 and 17620 close behind, so the array must
     * reach past those positions. A shorter array makes the instruction throw
     * ArrayIndexOutOfBoundsException, which then goes through the program-counter mapping like any
     * other failure at that instruction.
     */
    private static final byte[] codeBytes;
    /**
     * Used only through a mask before being passed to decryptNameTable as a key byte. 0x7f keeps
     * the value in 0..127. 0x77 also clears bits 3 and 7, so for example a seed of 0x4F becomes
     * 0x47 under 0x77 but stays 0x4F under 0x7f.
     */
    private static final int codeSeed;
    /**
     * Only its length is read here, narrowed to a byte as the third argument of
     * decryptNameTableAlt for the members with ids -1811813367, 1835436013 and 1645512393. The
     * byte cast keeps the low eight bits, so a length of 300 would pass 44.
     */
    private static final byte[] nameBytes;
    /**
     * Indexed at literal positions 4, 5, 8, 15, 18, 56 and 149 to build decodeBytes arguments,
     * often decremented or negated first. Byte arithmetic wraps, so an entry of -128 at position 8
     * becomes 127 after the subtract-one-and-cast used throughout.
     */
    private static final byte[] textBytes;
    /**
     * Every use in this file masks it with 6 before passing it to decodeBytes, so only bits 1 and
     * 2 matter and the argument is one of 0, 2, 4 or 6.
     */
    private static final int textSeed;

    /**
     * Outcome selects a constant by its position in values(), so the declaration order is part of
     * the behaviour: moving FAILED ahead of ERROR would change what ordinal 0 produces.
     */
    enum Status {
        ERROR,
        FAILED,
        SUCCESS
    }

    /**
     * Immutable result holder. status and succeeded are stored exactly as passed, with no check of
     * one against the other.
     */
    static final class Outcome {
        final Status status;
        final boolean succeeded;
        final String message;

        /**
         * Ordinal 0, 1 and 2 map to ERROR, FAILED and SUCCESS. Any other value, negative included,
         * makes the array access throw ArrayIndexOutOfBoundsException before any field is
         * assigned. Status.values() returns a new copy of the constant array on each call, so each
         * construction allocates one.
         */
        Outcome(int ordinal, boolean succeeded, String message) {
            status = Status.values()[ordinal];
            this.succeeded = succeeded;
            this.message = message;
        }
    }

    /**
     * Four constants whose ordinal() follows declaration order, INIT at 0 through SESSION_EXIT at
     * 3. Inserting a constant shifts the ordinals of those after it.
     */
    enum SessionPhase {
        INIT,
        SESSION_START,
        SESSION_EVENT,
        SESSION_EXIT
    }

    /**
     * Eighteen constants with SUCCESS at ordinal 0 and TIMEOUT at ordinal 17. Any code that stores
     * or compares ordinals depends on this order staying as it is.
     */
    enum ResultCode {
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

    // Decodes an opcode table and runs it on an Interpreter; the catch block maps the
    // program counter of a failing instruction to its handler address.
    private static void runVm() throws NoSuchMethodException {
        // Everything, including the reflective setup before the loop, runs inside this try. Any
        // Throwable, checked or not, that is neither handled by the program-counter mapping nor
        // returned from therefore ends at the final catch and passes through rethrowUndeclared.
        try {
            // A fresh Interpreter per call. Its exchange fields (intIn/intOut, longIn/longOut,
            // objectIn/objectOut, floatIn, doubleIn) carry every operand and result between this
            // loop and the interpreter. They start clean on each run, unlike the static savedValue
            // and storedValue.
            Interpreter vm = new Interpreter();
            Object[] sourceOut;
            // decryptNameTable returns through a one-element out array rather than a return value,
            // and element 0 holds the decoded String. This first result becomes the receiver of
            // the reflective call below that produces the token array.
            decryptNameTable((byte) codeBytes[46], (short) 10126, (short) 7399, sourceOut = new Object[1]);
            String source = (String) sourceOut[0];
            // The same key byte serves twice: as the first argument, and ORed with 0x51 as the
            // second. A key of 0x20 gives a second argument of 0x71. The decoded result is the
            // single argument of the token-producing call.
            byte seed = (byte) codeBytes[5];
            Object[] argumentOut;
            decryptNameTable(seed, (short) (seed | 0x51), (short) codeBytes[5], argumentOut = new Object[1]);
            String argument = (String) argumentOut[0];
            Throwable failure;
            l1: {
                Object[] parts;
                try {
                    // Only the argument goes into args. source is passed separately as the
                    // receiver of invoke.
                    Object[] args = {argument};
                    Object[] ownerOut;
                    // The declaring class here and the parameter type below are decoded with
                    // identical arguments. The method is therefore looked up as taking one
                    // parameter of its own declaring class's type. If Class.forName cannot load
                    // the decoded name it throws ClassNotFoundException, which the catch below
                    // turns into failure.
                    decryptNameTable((byte) codeBytes[2902], (short) 81, (short) codeBytes[2], ownerOut = new Object[1]);
                    Class owner = Class.forName((String) ownerOut[0]);
                    Object[] nameOut;
                    decryptNameTable((byte) (codeBytes[330] + 1), (short) 96, (short) codeBytes[45], nameOut = new Object[1]);
                    String methodName = (String) nameOut[0];
                    Class[] paramTypes = new Class[1];
                    Object[] typeOut;
                    decryptNameTable((byte) codeBytes[2902], (short) 81, (short) codeBytes[2], typeOut = new Object[1]);
                    paramTypes[0] = Class.forName((String) typeOut[0]);
                    // getMethod finds only public methods, inherited ones included. The result
                    // must be an Object[]; otherwise the cast throws ClassCastException, caught
                    // below like a reflection failure. An exception thrown inside the target
                    // arrives wrapped in InvocationTargetException, which the rethrow after the
                    // labelled block unwraps with getCause.
                    parts = (Object[]) owner.getMethod(methodName, paramTypes).invoke(source, args);
                } catch (Throwable thrown) {
                    // Any failure while producing the tokens skips both the conversion and the
                    // run. break l1 jumps straight to the rethrow after the block with failure
                    // set.
                    failure = thrown;
                    break l1;
                }
                // tokens and code have the same length, so instruction i of the program is token
                // i. An empty token array gives an empty program. The first fetch of code[0] then
                // throws ArrayIndexOutOfBoundsException with pc already at 1; the catch decrements
                // pc to 0, which lies in no handler range, so the exception is rethrown.
                Object[] tokens = parts;
                int[] code = new int[tokens.length];
                int index = 0;
                while (true) {
                    // Conversion loop: one int per token, in order. slot captures the index before
                    // the try, so the converted value lands in the cell matching its token.
                    if (index < tokens.length) {
                        int slot = index;
                        Object token = tokens[index];
                        int intValue;
                        try {
                            // Each token is passed to a static method of a decoded class, and the
                            // returned object then has a public no-argument method of that same
                            // class called on it. Both class lookups use identical
                            // decryptNameTable arguments, so they name one class. The parameter
                            // type uses the same arguments as the class that produced the tokens,
                            // so the static method accepts tokens of that type.
                            Object[] args = {token};
                            Object[] ownerOut;
                            decryptNameTable((byte) codeBytes[2902], (short) 100, (short) codeBytes[38], ownerOut = new Object[1]);
                            Class owner = Class.forName((String) ownerOut[0]);
                            Object[] nameOut;
                            decryptNameTable((byte) (codeBytes[3452] - 1), (short) 116, (short) codeBytes[6], nameOut = new Object[1]);
                            String methodName = (String) nameOut[0];
                            Class[] paramTypes = new Class[1];
                            Object[] typeOut;
                            decryptNameTable((byte) codeBytes[2902], (short) 81, (short) codeBytes[2], typeOut = new Object[1]);
                            paramTypes[0] = Class.forName((String) typeOut[0]);
                            // A null receiver means the matched method has to be static. Invoking
                            // an instance method this way throws NullPointerException, which ends
                            // conversion through the catch below.
                            Object parsed = owner.getMethod(methodName, paramTypes).invoke(null, args);
                            Object[] resultOwnerOut;
                            decryptNameTable((byte) codeBytes[2902], (short) 100, (short) codeBytes[38], resultOwnerOut = new Object[1]);
                            Class resultOwner = Class.forName((String) resultOwnerOut[0]);
                            // codeSeed masked to 0..127 gives both the key and, shifted left by
                            // one, the second argument. A seed of 0x45 yields a key of 0x45 and a
                            // second argument of 0x8A.
                            byte key = (byte) (PhoenixInterface.codeSeed & 0x7f);
                            Object[] valueMethodOut;
                            decryptNameTable(key, (short) (key << 1), (short) codeBytes[59], valueMethodOut = new Object[1]);
                            // getMethod with a null parameter array matches a no-argument method,
                            // and invoke with null arguments calls it with none. The result is
                            // unboxed as Integer, so a null return would throw
                            // NullPointerException and a different boxed type would throw
                            // ClassCastException; both end conversion.
                            intValue = (Integer) resultOwner.getMethod((String) valueMethodOut[0], null).invoke(parsed, null);
                        } catch (Throwable thrown) {
                            // A bad token stops conversion at its index. This break leaves the
                            // conversion loop and falls to the rethrow after the labelled block,
                            // so the program never runs with a partly filled code array.
                            failure = thrown;
                            break;
                        }
                        // Written only after a successful conversion. Slots past a failing token
                        // keep 0, but they are never executed because that failure aborts the run.
                        code[slot] = intValue;
                        index++;
                        continue;
                    }
                    // Execution starts at instruction 0. Between instructions pc holds the index
                    // of the next one to fetch, because the fetch post-increments it and each jump
                    // case overwrites it.
                    int pc = 0;
                    // Restart loop. After the catch block moves pc to a handler, control returns
                    // here and re-enters the try, and dispatch resumes at the handler address. The
                    // loop has no exit of its own: the run ends only by the return in case -243 or
                    // by a throw.
                    while (true) {
                        try {
                            while (true) {
                                // Each fetched int goes to the interpreter, and its return value
                                // picks the host action. Conditional cases that do not jump leave
                                // pc alone, so execution continues with the instruction right
                                // after the one that produced the case.
                                switch (vm.execute(code[pc++])) {
                                    // Unconditional jump: only pc changes, and continue makes the
                                    // inner loop fetch code[pc] next. A target past the end of
                                    // code would throw ArrayIndexOutOfBoundsException on that
                                    // fetch and go through the handler mapping at the target
                                    // index.
                                    case -298:
                                        pc = 1891;
                                        continue;
                                    // Multi-way branch: opcode 32 leaves a selector in intOut.
                                    // Here selector 0 goes to 600 and 1 to 602. Any other
                                    // selector, such as 7, takes the default and also goes to 600,
                                    // so the 0 entry and the default agree.
                                    case -297:
                                        {
                                            vm.execute(32);
                                            int target;
                                            switch (vm.intOut) {
                                                case 0:
                                                    target = 600;
                                                    break;
                                                case 1:
                                                    target = 602;
                                                    break;
                                                default:
                                                    target = 600;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    case -296:
                                        pc = 1886;
                                        continue;
                                    // Selector 5 goes to 1245, while 73 and every other selector
                                    // go to 1262. A selector of 0, for example, lands at 1262.
                                    case -295:
                                        {
                                            vm.execute(32);
                                            int target;
                                            switch (vm.intOut) {
                                                case 5:
                                                    target = 1245;
                                                    break;
                                                case 73:
                                                    target = 1262;
                                                    break;
                                                default:
                                                    target = 1262;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    case -294:
                                        pc = 1881;
                                        continue;
                                    case -293:
                                        {
                                            vm.execute(32);
                                            int target;
                                            switch (vm.intOut) {
                                                case 0:
                                                    target = 1305;
                                                    break;
                                                case 1:
                                                    target = 1321;
                                                    break;
                                                default:
                                                    target = 1321;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    case -292:
                                        pc = 1876;
                                        continue;
                                    case -291:
                                        {
                                            vm.execute(32);
                                            int target;
                                            switch (vm.intOut) {
                                                case 0:
                                                    target = 373;
                                                    break;
                                                case 1:
                                                    target = 284;
                                                    break;
                                                default:
                                                    target = 284;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    case -290:
                                        pc = 1871;
                                        continue;
                                    // Only selector 32 diverts, to 275. Selector 23 and every
                                    // unlisted value go to 1808.
                                    case -289:
                                        {
                                            vm.execute(32);
                                            int target;
                                            switch (vm.intOut) {
                                                case 23:
                                                    target = 1808;
                                                    break;
                                                case 32:
                                                    target = 275;
                                                    break;
                                                default:
                                                    target = 1808;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    case -288:
                                        pc = 1866;
                                        continue;
                                    case -287:
                                        {
                                            vm.execute(32);
                                            int target;
                                            switch (vm.intOut) {
                                                case 19:
                                                    target = 387;
                                                    break;
                                                case 98:
                                                    target = 404;
                                                    break;
                                                default:
                                                    target = 404;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    case -286:
                                        pc = 1861;
                                        continue;
                                    // Selector 73 goes to 830. Selector 97 and the default both
                                    // reach 743, so any value other than 73 lands there.
                                    case -285:
                                        {
                                            vm.execute(32);
                                            int target;
                                            switch (vm.intOut) {
                                                case 73:
                                                    target = 830;
                                                    break;
                                                case 97:
                                                    target = 743;
                                                    break;
                                                default:
                                                    target = 743;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    case -284:
                                        pc = 1856;
                                        continue;
                                    case -283:
                                        {
                                            vm.execute(32);
                                            int target;
                                            switch (vm.intOut) {
                                                case 22:
                                                    target = 392;
                                                    break;
                                                case 87:
                                                    target = 398;
                                                    break;
                                                default:
                                                    target = 392;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    case -282:
                                        pc = 1851;
                                        continue;
                                    case -281:
                                        {
                                            vm.execute(32);
                                            int target;
                                            switch (vm.intOut) {
                                                case 36:
                                                    target = 1761;
                                                    break;
                                                case 72:
                                                    target = 1689;
                                                    break;
                                                default:
                                                    target = 1761;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    case -280:
                                        pc = 1846;
                                        continue;
                                    // Selector 1 goes to 996. Selector 0 and any other value go to
                                    // 1785.
                                    case -279:
                                        {
                                            vm.execute(32);
                                            int target;
                                            switch (vm.intOut) {
                                                case 0:
                                                    target = 1785;
                                                    break;
                                                case 1:
                                                    target = 996;
                                                    break;
                                                default:
                                                    target = 1785;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    case -278:
                                        pc = 1710;
                                        continue;
                                    case -277:
                                        pc = 1842;
                                        continue;
                                    // Two-way branch: opcode 10 sets intOut. Zero jumps to 1841.
                                    // Any non-zero value leaves pc as the fetch set it, so the
                                    // next instruction in sequence runs.
                                    case -276:
                                        {
                                            vm.execute(10);
                                            if (vm.intOut == 0) {
                                                pc = 1841;
                                            }
                                            continue;
                                        }
                                    case -275:
                                        pc = 892;
                                        continue;
                                    case -274:
                                        pc = 1830;
                                        continue;
                                    // Same shape with opcode 14: zero jumps to 1829 and non-zero
                                    // falls through. Other conditional cases follow this pattern
                                    // with opcodes 10, 60, 120, 149, 153 and 324, differing only
                                    // in the opcode run and the target.
                                    case -273:
                                        {
                                            vm.execute(14);
                                            if (vm.intOut == 0) {
                                                pc = 1829;
                                            }
                                            continue;
                                        }
                                    case -272:
                                        pc = 260;
                                        continue;
                                    case -271:
                                        pc = 1818;
                                        continue;
                                    case -270:
                                        {
                                            vm.execute(14);
                                            if (vm.intOut == 0) {
                                                pc = 1817;
                                            }
                                            continue;
                                        }
                                    case -269:
                                        pc = 417;
                                        continue;
                                    case -268:
                                        pc = 1807;
                                        continue;
                                    case -267:
                                        {
                                            vm.execute(10);
                                            if (vm.intOut == 0) {
                                                pc = 1806;
                                            }
                                            continue;
                                        }
                                    case -266:
                                        pc = 990;
                                        continue;
                                    case -265:
                                        pc = 1794;
                                        continue;
                                    case -264:
                                        {
                                            vm.execute(14);
                                            if (vm.intOut == 0) {
                                                pc = 1793;
                                            }
                                            continue;
                                        }
                                    case -263:
                                        pc = 277;
                                        continue;
                                    case -262:
                                        pc = 1784;
                                        continue;
                                    case -261:
                                        {
                                            vm.execute(14);
                                            if (vm.intOut == 0) {
                                                pc = 1783;
                                            }
                                            continue;
                                        }
                                    case -260:
                                        pc = 1852;
                                        continue;
                                    case -259:
                                        pc = 1854;
                                        continue;
                                    case -258:
                                        {
                                            vm.execute(10);
                                            if (vm.intOut == 0) {
                                                pc = 1759;
                                            }
                                            continue;
                                        }
                                    case -257:
                                        pc = 584;
                                        continue;
                                    case -256:
                                        pc = 1750;
                                        continue;
                                    case -255:
                                        {
                                            vm.execute(14);
                                            if (vm.intOut == 0) {
                                                pc = 1749;
                                            }
                                            continue;
                                        }
                                    case -254:
                                        pc = 176;
                                        continue;
                                    case -253:
                                        pc = 1740;
                                        continue;
                                    case -252:
                                        {
                                            vm.execute(14);
                                            if (vm.intOut == 0) {
                                                pc = 1739;
                                            }
                                            continue;
                                        }
                                    // Setting intIn to 1 before opcode 7 and then taking one int
                                    // with opcode 8 is the operand pattern used wherever the host
                                    // needs values. In each such case here the count set in intIn
                                    // matches the number of takes that follow. The int taken here
                                    // is kept in the static savedValue.
                                    case -251:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(8);
                                            savedValue = vm.intOut;
                                            continue;
                                        }
                                    // Hands storedValue back the same way host int results are
                                    // returned, through intIn and opcode 1. If -246 has not run in
                                    // this process, the default 0 is what gets handed back.
                                    case -250:
                                        {
                                            vm.intIn = PhoenixInterface.storedValue;
                                            vm.execute(1);
                                            continue;
                                        }
                                    case -249:
                                        pc = 620;
                                        continue;
                                    case -248:
                                        pc = 1730;
                                        continue;
                                    case -247:
                                        {
                                            vm.execute(10);
                                            if (vm.intOut == 0) {
                                                pc = 1729;
                                            }
                                            continue;
                                        }
                                    // Stores one int operand in storedValue. Paired with -250, it
                                    // lets a value survive past the end of this runVm call.
                                    case -246:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(8);
                                            PhoenixInterface.storedValue = vm.intOut;
                                            continue;
                                        }
                                    // Hands savedValue back through intIn and opcode 1, pairing
                                    // with the store in -251.
                                    case -245:
                                        {
                                            vm.intIn = savedValue;
                                            vm.execute(1);
                                            continue;
                                        }
                                    // Jumps to instruction 1, not 0, so the program's first
                                    // instruction is not repeated.
                                    case -244:
                                        pc = 1;
                                        continue;
                                    // The only normal exit from runVm. The failure rethrow after
                                    // the labelled block is never reached on this path.
                                    case -243:
                                        return;
                                    // Takes one object and calls flush on it. The object must be a
                                    // Hooks.Sink, or the cast throws ClassCastException, and a
                                    // null operand throws NullPointerException. Either goes
                                    // through the handler mapping for this instruction's index.
                                    case -242:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(25);
                                            ((Hooks.Sink) vm.objectOut).flush();
                                            continue;
                                        }
                                    case -241:
                                        pc = 1713;
                                        continue;
                                    // Takes four operands in order: the sink, a long through
                                    // opcode 113, then two strings, and passes them to write as
                                    // stamp, label and the third string. Each take consumes the
                                    // next value, so swapping two of these takes would swap the
                                    // arguments given to write.
                                    case -240:
                                        {
                                            vm.intIn = 4;
                                            vm.execute(7);
                                            vm.execute(25);
                                            Hooks.Sink sink = (Hooks.Sink) vm.objectOut;
                                            vm.execute(113);
                                            long stamp = vm.longOut;
                                            vm.execute(25);
                                            String label = (String) vm.objectOut;
                                            vm.execute(25);
                                            sink.write(stamp, label, (String) vm.objectOut);
                                            continue;
                                        }
                                    // Calls a public no-argument method on the taken object and
                                    // hands the result back through objectIn and opcode 24. The
                                    // class and method name are decoded each time the instruction
                                    // runs; nothing here caches them between executions.
                                    case -239:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(25);
                                            Object receiver = vm.objectOut;
                                            Object result;
                                            try {
                                                Object[] ownerOut;
                                                decryptNameTable((byte) codeBytes[2902], (short) 2931, (short) codeBytes[299], ownerOut = new Object[1]);
                                                Class owner = Class.forName((String) ownerOut[0]);
                                                Object[] nameOut;
                                                decryptNameTable((byte) -codeBytes[3256], (short) 17733, (short) codeBytes[6], nameOut = new Object[1]);
                                                result = owner.getMethod((String) nameOut[0], null).invoke(receiver, null);
                                            } catch (Throwable thrown) {
                                                // Reflection wraps an exception thrown by the target
                                                // in InvocationTargetException. Rethrowing getCause
                                                // puts the target's own exception in front of the
                                                // type tests in the handler mapping, instead of the
                                                // wrapper. A throwable with no cause is rethrown
                                                // unchanged.
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            vm.objectIn = result;
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Takes one operand as a Hooks.Source, reads a long from it,
                                    // and hands the long back through longIn and opcode 21, the
                                    // channel used for every long result here.
                                    case -238:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(25);
                                            vm.longIn = ((Hooks.Source) vm.objectOut).readLong();
                                            vm.execute(21);
                                            continue;
                                        }
                                    // Takes one operand, which must be a java.lang.reflect.Method,
                                    // and hands back whatever Hooks.wrap returns for it.
                                    case -237:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(25);
                                            vm.objectIn = Hooks.wrap((Method) vm.objectOut);
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -236:
                                        pc = 1699;
                                        continue;
                                    case -235:
                                        pc = 1751;
                                        continue;
                                    case -234:
                                        {
                                            vm.execute(149);
                                            if (vm.intOut == 0) {
                                                pc = 1688;
                                            }
                                            continue;
                                        }
                                    // Pushes the taken object back unchanged after casting it to
                                    // Hooks.Source. The effect is a type check: anything else
                                    // throws ClassCastException at this instruction.
                                    case -233:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(25);
                                            vm.objectIn = (Hooks.Source) vm.objectOut;
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Takes two operands, a receiver and a Class, and calls a
                                    // public method with one Class parameter on the receiver. The
                                    // declaring class uses the same decoding arguments as in -239
                                    // and -26, but the method name differs.
                                    case -232:
                                        {
                                            vm.intIn = 2;
                                            vm.execute(7);
                                            vm.execute(25);
                                            Object receiver = vm.objectOut;
                                            vm.execute(25);
                                            Class type = (Class) vm.objectOut;
                                            Object result;
                                            try {
                                                Object[] args = {type};
                                                Object[] ownerOut;
                                                decryptNameTable((byte) codeBytes[2902], (short) 2931, (short) codeBytes[299], ownerOut = new Object[1]);
                                                Class owner = Class.forName((String) ownerOut[0]);
                                                Object[] nameOut;
                                                decryptNameTable((byte) -codeBytes[3256], (short) 17721, (short) codeBytes[14], nameOut = new Object[1]);
                                                result = owner.getMethod((String) nameOut[0], Class.class).invoke(receiver, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            vm.objectIn = result;
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Hands the Hooks.Source class object to the program, for use
                                    // where it expects a Class operand, such as the Class argument
                                    // taken by -232.
                                    case -231:
                                        {
                                            vm.objectIn = Hooks.Source.class;
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -230:
                                        pc = 1701;
                                        continue;
                                    case -229:
                                        pc = 1677;
                                        continue;
                                    case -228:
                                        {
                                            vm.execute(153);
                                            if (vm.intOut == 0) {
                                                pc = 1676;
                                            }
                                            continue;
                                        }
                                    case -227:
                                        pc = 1673;
                                        continue;
                                    // Pushes a fixed int through opcode 1. The literal is the same
                                    // on every execution.
                                    case -226:
                                        {
                                            vm.intIn = -1924122368;
                                            vm.execute(1);
                                            continue;
                                        }
                                    case -225:
                                        {
                                            vm.intIn = 476801124;
                                            vm.execute(1);
                                            continue;
                                        }
                                    case -224:
                                        {
                                            vm.intIn = 1125010684;
                                            vm.execute(1);
                                            continue;
                                        }
                                    // getDeclaredMethods returns the class's own methods of any
                                    // access, without inherited ones, in no guaranteed order. Code
                                    // that indexes into the array cannot rely on positions being
                                    // stable.
                                    case -223:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(25);
                                            vm.objectIn = ((Class) vm.objectOut).getDeclaredMethods();
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Hands this class's own Class object to the program, so it
                                    // can be fed to instructions that take a Class operand, such
                                    // as -223 or -24.
                                    case -222:
                                        {
                                            vm.objectIn = PhoenixInterface.class;
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Builds a new Handlers.Default on every execution. Two
                                    // executions therefore push two distinct objects.
                                    case -221:
                                        {
                                            vm.objectIn = new Handlers.Default();
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -220:
                                        pc = 1584;
                                        // Like -221, but builds a new JNI.Handler each time the
                                        // instruction runs.
                                        continue;
                                    case -219:
                                        {
                                            vm.objectIn = new JNI.Handler();
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -218:
                                        pc = 1581;
                                        continue;
                                    case -217:
                                        pc = 1578;
                                        continue;
                                    case -216:
                                        {
                                            vm.execute(10);
                                            if (vm.intOut == 0) {
                                                pc = 1577;
                                            }
                                            continue;
                                        }
                                    // Takes two objects and passes them in order to a static
                                    // method whose two parameter types are decoded with identical
                                    // arguments. The boolean result is handed back as 1 or 0
                                    // through intIn and opcode 1, the form the conditional opcodes
                                    // test.
                                    case -215:
                                        {
                                            vm.intIn = 2;
                                            vm.execute(7);
                                            vm.execute(25);
                                            Object first = vm.objectOut;
                                            vm.execute(25);
                                            Object second = vm.objectOut;
                                            // args is filled in reverse, but the indexes are
                                            // explicit, so first still lands at position 0.
                                            int booleanValue;
                                            try {
                                                Object[] args = new Object[2];
                                                args[1] = second;
                                                args[0] = first;
                                                Object[] ownerOut;
                                                decryptNameTable((byte) codeBytes[2902], (short) 17700, (short) codeBytes[38], ownerOut = new Object[1]);
                                                Class owner = Class.forName((String) ownerOut[0]);
                                                Object[] nameOut;
                                                decryptNameTable((byte) codeBytes[17620], (short) 17716, (short) codeBytes[35], nameOut = new Object[1]);
                                                String methodName = (String) nameOut[0];
                                                Class[] paramTypes = new Class[2];
                                                Object[] firstTypeOut;
                                                decryptNameTable((byte) codeBytes[2902], (short) 2916, (short) codeBytes[2], firstTypeOut = new Object[1]);
                                                paramTypes[0] = Class.forName((String) firstTypeOut[0]);
                                                Object[] secondTypeOut;
                                                decryptNameTable((byte) codeBytes[2902], (short) 2916, (short) codeBytes[2], secondTypeOut = new Object[1]);
                                                paramTypes[1] = Class.forName((String) secondTypeOut[0]);
                                                booleanValue = ((Boolean) owner.getMethod(methodName, paramTypes).invoke(null, args))
                                                        .booleanValue() ? 1 : 0;
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            vm.intIn = booleanValue;
                                            vm.execute(1);
                                            continue;
                                        }
                                    case -214:
                                        {
                                            vm.objectIn = "";
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Takes one int, passes it boxed to a static method declared
                                    // with an int parameter (reflection unboxes it), and hands the
                                    // Double result back through doubleIn and opcode 631. A null
                                    // return would fail when unboxed.
                                    case -213:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(8);
                                            int value = vm.intOut;
                                            double doubleValue;
                                            try {
                                                Object[] args = {value};
                                                Object[] ownerOut;
                                                decryptNameTable((byte) (PhoenixInterface.codeSeed & 0x77), (short) 17636, (short) codeBytes[95],
                                                        ownerOut = new Object[1]);
                                                Class owner = Class.forName((String) ownerOut[0]);
                                                Object[] nameOut;
                                                decryptNameTable((byte) codeBytes[3257], (short) 17674, (short) codeBytes[86], nameOut = new Object[1]);
                                                doubleValue = (Double) owner.getMethod((String) nameOut[0], int.class)
                                                        .invoke(null, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            vm.doubleIn = doubleValue;
                                            vm.execute(631);
                                            continue;
                                        }
                                    // Calls a static no-argument method that must return a Float.
                                    // The value goes back through floatIn and opcode 239, the
                                    // float channel.
                                    case -212:
                                        {
                                            float floatValue;
                                            try {
                                                Object[] ownerOut;
                                                decryptNameTable((byte) (PhoenixInterface.codeSeed & 0x77), (short) 17602, (short) codeBytes[299],
                                                        ownerOut = new Object[1]);
                                                Class owner = Class.forName((String) ownerOut[0]);
                                                Object[] nameOut;
                                                decryptNameTable((byte) -codeBytes[3256], (short) 17625, (short) codeBytes[10], nameOut = new Object[1]);
                                                floatValue = (Float) owner.getMethod((String) nameOut[0], null)
                                                        .invoke(null, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            vm.floatIn = floatValue;
                                            vm.execute(239);
                                            continue;
                                        }
                                    // Calls a static no-argument method returning Integer and
                                    // hands the int back through opcode 1.
                                    case -211:
                                        {
                                            int intValue;
                                            try {
                                                Object[] ownerOut;
                                                decryptNameTable((byte) (PhoenixInterface.codeSeed & 0x77), (short) 2823, (short) codeBytes[2953],
                                                        ownerOut = new Object[1]);
                                                Class owner = Class.forName((String) ownerOut[0]);
                                                Object[] nameOut;
                                                decryptNameTable((byte) -codeBytes[3256], (short) 2852, (short) codeBytes[29], nameOut = new Object[1]);
                                                intValue = (Integer) owner.getMethod((String) nameOut[0], null)
                                                        .invoke(null, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            vm.intIn = intValue;
                                            vm.execute(1);
                                            continue;
                                        }
                                    // Pushes a new empty int array. Each execution creates its own
                                    // instance, so identity comparisons between two pushes are
                                    // false.
                                    case -210:
                                        {
                                            vm.objectIn = new int[]{};
                                            vm.execute(24);
                                            continue;
                                        }
                                    // decodeBytes also returns through a one-element out array.
                                    // -184 makes this exact call with the same arguments, so both
                                    // instructions produce the same string from the same table.
                                    case -209:
                                        {
                                            Object[] textOut;
                                            decodeBytes((byte) (textBytes[8] - 1), (byte) textBytes[5], (byte) -textBytes[18], textOut = new Object[1]);
                                            vm.objectIn = (String) textOut[0];
                                            vm.execute(24);
                                            continue;
                                        }
                                    // key is textBytes[149] minus one. mask keeps bits 1 to 3 of
                                    // key, giving an even value from 0 to 14, and ORing with 0x48
                                    // forms the third argument. Worked example: key 0x35 gives
                                    // mask 0x04 and a third argument of 0x4C. Instructions -183,
                                    // -139 and -125 share key and mask and vary only the third
                                    // argument.
                                    case -208:
                                        {
                                            byte key = (byte) (textBytes[149] - 1);
                                            byte mask = (byte) (key & 0xe);
                                            Object[] textOut;
                                            decodeBytes(key, mask, (byte) (mask | 0x48), textOut = new Object[1]);
                                            vm.objectIn = (String) textOut[0];
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Pushes a fixed long through longIn and opcode 21. Longs
                                    // never use the int channel.
                                    case -207:
                                        {
                                            vm.longIn = 127500306L;
                                            vm.execute(21);
                                            continue;
                                        }
                                    case -206:
                                        {
                                            vm.longIn = 547611843523248128L;
                                            vm.execute(21);
                                            continue;
                                        }
                                    case -205:
                                        pc = 1443;
                                        continue;
                                    case -204:
                                        pc = 1441;
                                        continue;
                                    // Conditional branch on opcode 324: zero jumps to 1440,
                                    // otherwise execution falls through.
                                    case -203:
                                        {
                                            vm.execute(324);
                                            if (vm.intOut == 0) {
                                                pc = 1440;
                                            }
                                            continue;
                                        }
                                    case -202:
                                        pc = 1831;
                                        continue;
                                    case -201:
                                        pc = 1435;
                                        continue;
                                    case -200:
                                        {
                                            vm.execute(149);
                                            if (vm.intOut == 0) {
                                                pc = 1430;
                                            }
                                            continue;
                                        }
                                    case -199:
                                        pc = 1431;
                                        continue;
                                    case -198:
                                        pc = 1425;
                                        continue;
                                    case -197:
                                        {
                                            vm.execute(14);
                                            if (vm.intOut == 0) {
                                                pc = 1424;
                                            }
                                            continue;
                                        }
                                    case -196:
                                        pc = 1437;
                                        continue;
                                    case -195:
                                        pc = 1420;
                                        continue;
                                    case -194:
                                        {
                                            vm.execute(149);
                                            if (vm.intOut == 0) {
                                                pc = 1419;
                                            }
                                            continue;
                                        }
                                    case -193:
                                        pc = 1555;
                                        continue;
                                    case -192:
                                        pc = 1407;
                                        continue;
                                    case -191:
                                        pc = 1337;
                                        continue;
                                    case -190:
                                        {
                                            vm.execute(120);
                                            if (vm.intOut == 0) {
                                                pc = 1336;
                                            }
                                            continue;
                                        }
                                    // Takes a long and stores it in a static field found by
                                    // MemberCache. lookup returns null on a miss, and only then is
                                    // the field resolved from a decoded name plus computed offset,
                                    // key and length. The getter for the same id is -164, so both
                                    // must keep the same resolve arguments.
                                    case -189:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(113);
                                            Long value = vm.longOut;
                                            Object member = MemberCache.lookup(-1811813367);
                                            if (member == null) {
                                                // Each resolve argument is a fixed base adjusted by
                                                // a library call on constant arguments. The
                                                // three-way comparison turns the float into -1, 0 or
                                                // 1, so key is 16281, 16280 or 16279.
                                                int offset = 519 + ImageFormat.getBitsPerPixel(0);
                                                float complexToFloat = TypedValue.complexToFloat(0);
                                                char key = (char) (16280
                                                        - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                                int length = 24 + TextUtils.indexOf("", "", 0);
                                                byte zero = (byte) 0;
                                                Object[] nameOut;
                                                decryptNameTableAlt(zero, (byte) zero, (byte) nameBytes.length, nameOut = new Object[1]);
                                                // The false flag and null type list are passed
                                                // wherever the result is used as a Field. The -37
                                                // call passes an int, int, int type list where the
                                                // result is used as a Method.
                                                member = MemberCache.resolve(offset, key, length, 1947193104, false, (String) nameOut[0], null);
                                            }
                                            ((Field) member).set(null, value);
                                            continue;
                                        }
                                    // Takes an Object[] and stores it in the static field with id
                                    // -1809966325. -171 reads the same field. Both pass the same
                                    // resolve constant and decryptNameTableAlt third argument (low
                                    // | 6), so the two lookups name one member.
                                    case -188:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(25);
                                            Object[] value = (Object[]) vm.objectOut;
                                            Object member = MemberCache.lookup(-1809966325);
                                            if (member == null) {
                                                int offset = 518 - KeyEvent.keyCodeFromString("");
                                                char key = (char) (16279 - ExpandableListView.getPackedPositionChild(0L));
                                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                                // The clock value is folded into -1, 0 or 1 by its
                                                // sign. For a positive elapsedRealtimeNanos the
                                                // length is 25 - 1 = 24; the zero and negative
                                                // branches would give 25 and 26.
                                                int length = 25 - (elapsedRealtimeNanos < 0L ? -1
                                                        : elapsedRealtimeNanos == 0L ? 0 : 1);
                                                byte zero = (byte) 0;
                                                byte low = (byte) zero;
                                                Object[] nameOut;
                                                decryptNameTableAlt(zero, low, (byte) (low | 6), nameOut = new Object[1]);
                                                member = MemberCache.resolve(offset, key, length, 1947219986, false, (String) nameOut[0], null);
                                            }
                                            ((Field) member).set(null, value);
                                            continue;
                                        }
                                    case -187:
                                        pc = 1882;
                                        continue;
                                    case -186:
                                        pc = 1884;
                                        continue;
                                    case -185:
                                        {
                                            vm.execute(149);
                                            if (vm.intOut == 0) {
                                                pc = 1304;
                                            }
                                            continue;
                                        }
                                    case -184:
                                        {
                                            Object[] textOut;
                                            decodeBytes((byte) (textBytes[8] - 1), (byte) textBytes[5], (byte) -textBytes[18], textOut = new Object[1]);
                                            vm.objectIn = (String) textOut[0];
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Shares key and mask with -208 but passes mask - 2 as the
                                    // third argument. A mask of 0 therefore passes -2.
                                    case -183:
                                        {
                                            byte key = (byte) (textBytes[149] - 1);
                                            byte mask = (byte) (key & 0xe);
                                            Object[] textOut;
                                            decodeBytes(key, mask, (byte) (mask - 2), textOut = new Object[1]);
                                            vm.objectIn = (String) textOut[0];
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -182:
                                        pc = 1262;
                                        continue;
                                    case -181:
                                        pc = 1260;
                                        continue;
                                    case -180:
                                        {
                                            vm.execute(149);
                                            if (vm.intOut == 0) {
                                                pc = 1255;
                                            }
                                            continue;
                                        }
                                    case -179:
                                        pc = 1256;
                                        continue;
                                    case -178:
                                        pc = 1250;
                                        continue;
                                    case -177:
                                        {
                                            vm.execute(14);
                                            if (vm.intOut == 0) {
                                                pc = 1249;
                                            }
                                            continue;
                                        }
                                    case -176:
                                        pc = 1887;
                                        continue;
                                    case -175:
                                        pc = 1889;
                                        continue;
                                    case -174:
                                        {
                                            vm.execute(149);
                                            if (vm.intOut == 0) {
                                                pc = 1244;
                                            }
                                            continue;
                                        }
                                    case -173:
                                        pc = 1321;
                                        continue;
                                    case -172:
                                        {
                                            vm.intIn = -895583094;
                                            vm.execute(1);
                                            continue;
                                        }
                                    // Reads the Object[] field that -188 writes and hands it back
                                    // through objectIn and opcode 24. get(null) works because the
                                    // field is static.
                                    case -171:
                                        {
                                            Object member = MemberCache.lookup(-1809966325);
                                            if (member == null) {
                                                int offset = 518 + TextUtils.indexOf("", "", 0);
                                                char key = (char) (16280 + (ViewConfiguration.getEdgeSlop() >> 16));
                                                int length = 24 - Gravity.getAbsoluteGravity(0, 0);
                                                byte zero = (byte) 0;
                                                byte low = (byte) zero;
                                                Object[] nameOut;
                                                decryptNameTableAlt(zero, low, (byte) (low | 6), nameOut = new Object[1]);
                                                member = MemberCache.resolve(offset, key, length, 1947219986, false, (String) nameOut[0], null);
                                            }
                                            vm.objectIn = ((Field) member).get(null);
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -170:
                                        pc = 1159;
                                        continue;
                                    case -169:
                                        {
                                            vm.execute(60);
                                            if (vm.intOut == 0) {
                                                pc = 1158;
                                            }
                                            continue;
                                        }
                                    case -168:
                                        {
                                            vm.longIn = 1891L;
                                            vm.execute(21);
                                            continue;
                                        }
                                    case -167:
                                        pc = 1232;
                                        continue;
                                    case -166:
                                        pc = 1140;
                                        continue;
                                    case -165:
                                        {
                                            vm.execute(14);
                                            if (vm.intOut == 0) {
                                                pc = 1139;
                                            }
                                            continue;
                                        }
                                    // Reads the long field that -189 writes, with the same id,
                                    // resolve constant and nameBytes.length argument, and hands it
                                    // back through longIn and opcode 21.
                                    case -164:
                                        {
                                            Object member = MemberCache.lookup(-1811813367);
                                            if (member == null) {
                                                int offset = 16777734 + Color.rgb(0, 0, 0);
                                                char key = (char) (16280 + ExpandableListView.getPackedPositionGroup(0L));
                                                int length = 24 - KeyEvent.keyCodeFromString("");
                                                byte zero = (byte) 0;
                                                Object[] nameOut;
                                                decryptNameTableAlt(zero, (byte) zero, (byte) nameBytes.length, nameOut = new Object[1]);
                                                member = MemberCache.resolve(offset, key, length, 1947193104, false, (String) nameOut[0], null);
                                            }
                                            // getLong returns a long directly and widens smaller
                                            // primitive fields. It throws IllegalArgumentException
                                            // if the field holds a reference type.
                                            vm.longIn = ((Field) member).getLong(null);
                                            vm.execute(21);
                                            continue;
                                        }
                                    case -163:
                                        pc = 1133;
                                        continue;
                                    // Here mask is key itself, not key & 0xe, so all eight bits of
                                    // key reach the third argument after ORing with 0x6c.
                                    case -162:
                                        {
                                            byte key = (byte) (textBytes[8] - 1);
                                            byte mask = (byte) key;
                                            Object[] textOut;
                                            decodeBytes(key, mask, (byte) (mask | 0x6c), textOut = new Object[1]);
                                            vm.objectIn = (String) textOut[0];
                                            vm.execute(24);
                                            continue;
                                        }
                                    // The second argument is textSeed & 6, one of 0, 2, 4 or 6.
                                    // -91 uses the same first two arguments but a table-derived
                                    // third.
                                    case -161:
                                        {
                                            Object[] textOut;
                                            decodeBytes((byte) (textBytes[4] - 1), (byte) (textSeed & 6), (byte) 108, textOut = new Object[1]);
                                            vm.objectIn = (String) textOut[0];
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -160:
                                        {
                                            vm.longIn = 1539038992L;
                                            vm.execute(21);
                                            continue;
                                        }
                                    case -159:
                                        {
                                            vm.longIn = 6610122069189328896L;
                                            vm.execute(21);
                                            continue;
                                        }
                                    case -158:
                                        pc = 1010;
                                        continue;
                                    case -157:
                                        pc = 1007;
                                        continue;
                                    case -156:
                                        {
                                            vm.execute(324);
                                            if (vm.intOut == 0) {
                                                pc = 1006;
                                            }
                                            continue;
                                        }
                                    case -155:
                                        pc = 1000;
                                        continue;
                                    case -154:
                                        pc = 996;
                                        continue;
                                    case -153:
                                        {
                                            vm.execute(149);
                                            if (vm.intOut == 0) {
                                                pc = 995;
                                            }
                                            continue;
                                        }
                                    case -152:
                                        pc = 1847;
                                        continue;
                                    case -151:
                                        pc = 1849;
                                        continue;
                                    case -150:
                                        {
                                            vm.execute(14);
                                            if (vm.intOut == 0) {
                                                pc = 989;
                                            }
                                            continue;
                                        }
                                    case -149:
                                        pc = 1003;
                                        continue;
                                    case -148:
                                        pc = 985;
                                        continue;
                                    case -147:
                                        {
                                            vm.execute(149);
                                            if (vm.intOut == 0) {
                                                pc = 984;
                                            }
                                            continue;
                                        }
                                    case -146:
                                        pc = 1707;
                                        continue;
                                    case -145:
                                        pc = 965;
                                        continue;
                                    case -144:
                                        pc = 1821;
                                        continue;
                                    case -143:
                                        {
                                            vm.execute(120);
                                            if (vm.intOut == 0) {
                                                pc = 891;
                                            }
                                            continue;
                                        }
                                    // Takes a long and stores it in the static field with id
                                    // -1808119283. -128 reads it back, and both pass low | 8 to
                                    // decryptNameTableAlt.
                                    case -142:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(113);
                                            Long value = vm.longOut;
                                            Object member = MemberCache.lookup(-1808119283);
                                            if (member == null) {
                                                int offset = 518 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                                char key = (char) (16280 - View.MeasureSpec.getMode(0));
                                                int length = 24 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                                byte zero = (byte) 0;
                                                byte low = (byte) zero;
                                                Object[] nameOut;
                                                decryptNameTableAlt(zero, low, (byte) (low | 8), nameOut = new Object[1]);
                                                member = MemberCache.resolve(offset, key, length, 1949591828, false, (String) nameOut[0], null);
                                            }
                                            ((Field) member).set(null, value);
                                            continue;
                                        }
                                    // Takes an Object[] and stores it in the field with id
                                    // -1809042804. -136 reads it, and both pass low | 7 to
                                    // decryptNameTableAlt.
                                    case -141:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(25);
                                            Object[] value = (Object[]) vm.objectOut;
                                            Object member = MemberCache.lookup(-1809042804);
                                            if (member == null) {
                                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                                // offset is 519 minus the sign of the uptime clock.
                                                // With a positive elapsedRealtime that is 518.
                                                // length is 23 plus the sign of the CPU time, so 24
                                                // when the CPU time is positive.
                                                int offset = 519
                                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                char key = (char) (16280 + (convertQuartSecToDecDegrees > 0.0 ? 1
                                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                int length = 23 + (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                                byte zero = (byte) 0;
                                                byte low = (byte) zero;
                                                Object[] nameOut;
                                                decryptNameTableAlt(zero, low, (byte) (low | 7), nameOut = new Object[1]);
                                                member = MemberCache.resolve(offset, key, length, 1948389781, false, (String) nameOut[0], null);
                                            }
                                            ((Field) member).set(null, value);
                                            continue;
                                        }
                                    // All three decodeBytes arguments come from textBytes here:
                                    // position 8 decremented, position 8 as read, and position 15
                                    // decremented.
                                    case -140:
                                        {
                                            Object[] textOut;
                                            decodeBytes((byte) (textBytes[8] - 1), (byte) textBytes[8], (byte) (textBytes[15] - 1),
                                                    textOut = new Object[1]);
                                            vm.objectIn = (String) textOut[0];
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -139:
                                        {
                                            byte key = (byte) (textBytes[149] - 1);
                                            byte mask = (byte) (key & 0xe);
                                            Object[] textOut;
                                            decodeBytes(key, mask, (byte) (mask | 0x11), textOut = new Object[1]);
                                            vm.objectIn = (String) textOut[0];
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -138:
                                        pc = 873;
                                        continue;
                                    case -137:
                                        {
                                            vm.intIn = -305184973;
                                            vm.execute(1);
                                            continue;
                                        }
                                    case -136:
                                        {
                                            Object member = MemberCache.lookup(-1809042804);
                                            if (member == null) {
                                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                int offset = 517 + (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                                float length = PointF.length(0.0F, 0.0F);
                                                char key = (char) (16280 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                                                int nameLength = 24 + (ViewConfiguration.getEdgeSlop() >> 16);
                                                byte zero = (byte) 0;
                                                byte low = (byte) zero;
                                                Object[] nameOut;
                                                decryptNameTableAlt(zero, low, (byte) (low | 7), nameOut = new Object[1]);
                                                member = MemberCache.resolve(offset, key, nameLength, 1948389781, false, (String) nameOut[0], null);
                                            }
                                            vm.objectIn = ((Field) member).get(null);
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -135:
                                        pc = 830;
                                        continue;
                                    case -134:
                                        pc = 760;
                                        continue;
                                    case -133:
                                        {
                                            vm.execute(60);
                                            if (vm.intOut == 0) {
                                                pc = 759;
                                            }
                                            continue;
                                        }
                                    case -132:
                                        {
                                            vm.longIn = 1947L;
                                            vm.execute(21);
                                            continue;
                                        }
                                    case -131:
                                        pc = 1862;
                                        continue;
                                    case -130:
                                        pc = 1864;
                                        continue;
                                    case -129:
                                        {
                                            vm.execute(14);
                                            if (vm.intOut == 0) {
                                                pc = 742;
                                            }
                                            continue;
                                        }
                                    // Reads the long field that -142 writes and hands it back
                                    // through longIn and opcode 21.
                                    case -128:
                                        {
                                            Object member = MemberCache.lookup(-1808119283);
                                            if (member == null) {
                                                int offset = 518 - Color.alpha(0);
                                                char key = (char) (16281 + TextUtils.indexOf("", '0'));
                                                int length = 24 + Color.red(0);
                                                byte zero = (byte) 0;
                                                byte low = (byte) zero;
                                                Object[] nameOut;
                                                decryptNameTableAlt(zero, low, (byte) (low | 8), nameOut = new Object[1]);
                                                member = MemberCache.resolve(offset, key, length, 1949591828, false, (String) nameOut[0], null);
                                            }
                                            vm.longIn = ((Field) member).getLong(null);
                                            vm.execute(21);
                                            continue;
                                        }
                                    // Reads a public static field of a decoded class. getField
                                    // also finds inherited public fields. -94 decodes the same
                                    // field name on a different class.
                                    case -127:
                                        {
                                            Object[] ownerOut;
                                            decryptNameTable((byte) codeBytes[2902], (short) 10055, (short) codeBytes[19], ownerOut = new Object[1]);
                                            Class owner = Class.forName((String) ownerOut[0]);
                                            byte key = (byte) codeBytes[3123];
                                            Object[] fieldOut;
                                            decryptNameTable(key, (short) (key | 0x2705), (short) codeBytes[96], fieldOut = new Object[1]);
                                            vm.objectIn = owner.getField((String) fieldOut[0]).get(null);
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -126:
                                        {
                                            Object[] textOut;
                                            decodeBytes((byte) (textBytes[8] - 1), (byte) textBytes[56], (byte) 38, textOut = new Object[1]);
                                            vm.objectIn = (String) textOut[0];
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -125:
                                        {
                                            byte key = (byte) (textBytes[149] - 1);
                                            byte mask = (byte) (key & 0xe);
                                            Object[] textOut;
                                            decodeBytes(key, mask, (byte) (mask | 0x24), textOut = new Object[1]);
                                            vm.objectIn = (String) textOut[0];
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Takes a long and passes it to a static method with a long
                                    // parameter, handing back the returned object. The method name
                                    // is decoded with the same arguments as in the token
                                    // conversion and -90, but the owner class differs. This
                                    // overload is found by its long parameter type.
                                    case -124:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(113);
                                            long value = vm.longOut;
                                            Object result;
                                            try {
                                                Object[] args = {value};
                                                Object[] ownerOut;
                                                decryptNameTable((byte) codeBytes[2902], (short) 10055, (short) codeBytes[19], ownerOut = new Object[1]);
                                                Class owner = Class.forName((String) ownerOut[0]);
                                                Object[] nameOut;
                                                decryptNameTable((byte) (codeBytes[3452] - 1), (short) 116, (short) codeBytes[6], nameOut = new Object[1]);
                                                result = owner.getMethod((String) nameOut[0], long.class).invoke(null, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            vm.objectIn = result;
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -123:
                                        pc = 618;
                                        continue;
                                    case -122:
                                        pc = 616;
                                        continue;
                                    case -121:
                                        {
                                            vm.execute(149);
                                            if (vm.intOut == 0) {
                                                pc = 615;
                                            }
                                            continue;
                                        }
                                    case -120:
                                        pc = 1721;
                                        continue;
                                    case -119:
                                        {
                                            vm.longIn = 1337278094L;
                                            vm.execute(21);
                                            continue;
                                        }
                                    case -118:
                                        {
                                            vm.longIn = 5743565662207344640L;
                                            vm.execute(21);
                                            continue;
                                        }
                                    case -117:
                                        pc = 602;
                                        continue;
                                    case -116:
                                        pc = 1892;
                                        continue;
                                    case -115:
                                        pc = 1894;
                                        continue;
                                    case -114:
                                        {
                                            vm.execute(324);
                                            if (vm.intOut == 0) {
                                                pc = 599;
                                            }
                                            continue;
                                        }
                                    // Calls a static no-argument method of a decoded class and
                                    // hands back the returned object, null included.
                                    case -113:
                                        {
                                            Object result;
                                            try {
                                                Object[] ownerOut;
                                                decryptNameTable((byte) (PhoenixInterface.codeSeed & 0x77), (short) 10032, (short) codeBytes[38],
                                                        ownerOut = new Object[1]);
                                                Class owner = Class.forName((String) ownerOut[0]);
                                                Object[] nameOut;
                                                decryptNameTable((byte) codeBytes[21845], (short) 10048, (short) codeBytes[59], nameOut = new Object[1]);
                                                result = owner.getMethod((String) nameOut[0], null).invoke(null, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            vm.objectIn = result;
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -112:
                                        pc = 1717;
                                        continue;
                                    case -111:
                                        pc = 594;
                                        continue;
                                    case -110:
                                        {
                                            vm.execute(149);
                                            if (vm.intOut == 0) {
                                                pc = 589;
                                            }
                                            continue;
                                        }
                                    case -109:
                                        pc = 590;
                                        continue;
                                    case -108:
                                        pc = 1741;
                                        continue;
                                    case -107:
                                        {
                                            vm.execute(14);
                                            if (vm.intOut == 0) {
                                                pc = 583;
                                            }
                                            continue;
                                        }
                                    case -106:
                                        pc = 596;
                                        continue;
                                    case -105:
                                        pc = 579;
                                        continue;
                                    case -104:
                                        {
                                            vm.execute(149);
                                            if (vm.intOut == 0) {
                                                pc = 578;
                                            }
                                            continue;
                                        }
                                    case -103:
                                        pc = 735;
                                        continue;
                                    case -102:
                                        pc = 566;
                                        continue;
                                    case -101:
                                        pc = 490;
                                        continue;
                                    case -100:
                                        {
                                            vm.execute(120);
                                            if (vm.intOut == 0) {
                                                pc = 489;
                                            }
                                            continue;
                                        }
                                    // Takes a long and stores it in the field with id -1814583930.
                                    // -56 reads it, and both pass low + 1 to decryptNameTableAlt.
                                    case -99:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(113);
                                            Long value = vm.longOut;
                                            Object member = MemberCache.lookup(-1814583930);
                                            if (member == null) {
                                                int offset = 517 - TextUtils.lastIndexOf("", '0');
                                                char key = (char) (16328 - AndroidCharacter.getMirror('0'));
                                                int length = 24 - TextUtils.indexOf("", "", 0, 0);
                                                byte zero = (byte) 0;
                                                byte low = (byte) zero;
                                                Object[] nameOut;
                                                decryptNameTableAlt(zero, low, (byte) (low + 1), nameOut = new Object[1]);
                                                member = MemberCache.resolve(offset, key, length, 1943635615, false, (String) nameOut[0], null);
                                            }
                                            ((Field) member).set(null, value);
                                            continue;
                                        }
                                    // Takes an Object[] and stores it in the field with id
                                    // -1815507451. -64 reads it, and both pass low itself to
                                    // decryptNameTableAlt.
                                    case -98:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(25);
                                            Object[] value = (Object[]) vm.objectOut;
                                            Object member = MemberCache.lookup(-1815507451);
                                            if (member == null) {
                                                int offset = 518 + KeyEvent.normalizeMetaState(0);
                                                char key = (char) (16280 - TextUtils.getOffsetBefore("", 0));
                                                int length = 24 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                                byte zero = (byte) 0;
                                                byte low = (byte) zero;
                                                Object[] nameOut;
                                                decryptNameTableAlt(zero, low, (byte) low, nameOut = new Object[1]);
                                                member = MemberCache.resolve(offset, key, length, 1942465820, false, (String) nameOut[0], null);
                                            }
                                            ((Field) member).set(null, value);
                                            continue;
                                        }
                                    case -97:
                                        pc = 459;
                                        continue;
                                    case -96:
                                        {
                                            vm.execute(149);
                                            if (vm.intOut == 0) {
                                                pc = 458;
                                            }
                                            continue;
                                        }
                                    // Takes one object and pushes it back unchanged, with no cast.
                                    // Instructions -78, -70, -66, -34 and -27 do the same.
                                    case -95:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(25);
                                            vm.objectIn = vm.objectOut;
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Reads a public static field named as in -127, but on the
                                    // class used for token conversion, since the owner is decoded
                                    // with the same arguments.
                                    case -94:
                                        {
                                            Object[] ownerOut;
                                            decryptNameTable((byte) codeBytes[2902], (short) 100, (short) codeBytes[38], ownerOut = new Object[1]);
                                            Class owner = Class.forName((String) ownerOut[0]);
                                            byte key = (byte) codeBytes[3123];
                                            Object[] fieldOut;
                                            decryptNameTable(key, (short) (key | 0x2705), (short) codeBytes[96], fieldOut = new Object[1]);
                                            vm.objectIn = owner.getField((String) fieldOut[0]).get(null);
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Hands back the Class object for a decoded name. -83 calls a
                                    // method on a class decoded with these same arguments.
                                    case -93:
                                        {
                                            Object[] classOut;
                                            decryptNameTable((byte) (PhoenixInterface.codeSeed & 0x77), (short) 3266, (short) codeBytes[313],
                                                    classOut = new Object[1]);
                                            vm.objectIn = Class.forName((String) classOut[0]);
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -92:
                                        {
                                            Object[] textOut;
                                            decodeBytes((byte) (textBytes[8] - 1), (byte) textBytes[56], (byte) 38, textOut = new Object[1]);
                                            vm.objectIn = (String) textOut[0];
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -91:
                                        {
                                            Object[] textOut;
                                            decodeBytes((byte) (textBytes[4] - 1), (byte) (textSeed & 6), (byte) -textBytes[18],
                                                    textOut = new Object[1]);
                                            vm.objectIn = (String) textOut[0];
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Takes an int and passes it to the method name and class used
                                    // for token conversion, but matched with an int parameter, so
                                    // a different overload is selected. The returned object is
                                    // handed back.
                                    case -90:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(8);
                                            int value = vm.intOut;
                                            Object result;
                                            try {
                                                Object[] args = {value};
                                                Object[] ownerOut;
                                                decryptNameTable((byte) codeBytes[2902], (short) 100, (short) codeBytes[38], ownerOut = new Object[1]);
                                                Class owner = Class.forName((String) ownerOut[0]);
                                                Object[] nameOut;
                                                decryptNameTable((byte) (codeBytes[3452] - 1), (short) 116, (short) codeBytes[6], nameOut = new Object[1]);
                                                result = owner.getMethod((String) nameOut[0], int.class).invoke(null, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            vm.objectIn = result;
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -89:
                                        pc = 415;
                                        continue;
                                    case -88:
                                        pc = 413;
                                        continue;
                                    case -87:
                                        {
                                            vm.execute(149);
                                            if (vm.intOut == 0) {
                                                pc = 412;
                                            }
                                            continue;
                                        }
                                    // Calls a public no-argument method of a decoded class on the
                                    // taken receiver and hands back the result.
                                    case -86:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(25);
                                            Object receiver = vm.objectOut;
                                            Object result;
                                            try {
                                                Object[] ownerOut;
                                                decryptNameTable((byte) codeBytes[2902], (short) 3351, (short) codeBytes[29], ownerOut = new Object[1]);
                                                Class owner = Class.forName((String) ownerOut[0]);
                                                Object[] nameOut;
                                                decryptNameTable((byte) -codeBytes[3256], (short) 3369, (short) codeBytes[59], nameOut = new Object[1]);
                                                result = owner.getMethod((String) nameOut[0], null).invoke(receiver, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            vm.objectIn = result;
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -85:
                                        pc = 1795;
                                        continue;
                                    case -84:
                                        pc = 404;
                                        continue;
                                    case -83:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(25);
                                            Object receiver = vm.objectOut;
                                            Object result;
                                            try {
                                                Object[] ownerOut;
                                                decryptNameTable((byte) (PhoenixInterface.codeSeed & 0x77), (short) 3266, (short) codeBytes[313],
                                                        ownerOut = new Object[1]);
                                                Class owner = Class.forName((String) ownerOut[0]);
                                                Object[] nameOut;
                                                decryptNameTable((byte) -codeBytes[3256], (short) 10009, (short) codeBytes[346], nameOut = new Object[1]);
                                                result = owner.getMethod((String) nameOut[0], null).invoke(receiver, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            vm.objectIn = result;
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -82:
                                        pc = 402;
                                        continue;
                                    case -81:
                                        pc = 398;
                                        continue;
                                    case -80:
                                        {
                                            vm.execute(149);
                                            if (vm.intOut == 0) {
                                                pc = 397;
                                            }
                                            continue;
                                        }
                                    case -79:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(25);
                                            Object receiver = vm.objectOut;
                                            Object result;
                                            try {
                                                Object[] ownerOut;
                                                decryptNameTable((byte) (PhoenixInterface.codeSeed & 0x77), (short) 9967, (short) codeBytes[2953],
                                                        ownerOut = new Object[1]);
                                                Class owner = Class.forName((String) ownerOut[0]);
                                                Object[] nameOut;
                                                decryptNameTable((byte) -codeBytes[3256], (short) 9996, (short) codeBytes[19], nameOut = new Object[1]);
                                                result = owner.getMethod((String) nameOut[0], null).invoke(receiver, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            vm.objectIn = result;
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -78:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(25);
                                            vm.objectIn = vm.objectOut;
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -77:
                                        pc = 1857;
                                        continue;
                                    case -76:
                                        pc = 1859;
                                        continue;
                                    case -75:
                                        {
                                            vm.execute(14);
                                            if (vm.intOut == 0) {
                                                pc = 391;
                                            }
                                            continue;
                                        }
                                    // Tests whether the taken object is an instance of a decoded
                                    // class and hands back 1 or 0. -79 calls a method on a class
                                    // decoded with these same arguments, so a program can branch
                                    // on this result before calling it. A null operand gives 0
                                    // because isInstance(null) is false.
                                    case -74:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(25);
                                            Object candidate = vm.objectOut;
                                            Object[] classOut;
                                            decryptNameTable((byte) (PhoenixInterface.codeSeed & 0x77), (short) 9967, (short) codeBytes[2953],
                                                    classOut = new Object[1]);
                                            vm.intIn = Class.forName((String) classOut[0]).isInstance(candidate) ? 1 : 0;
                                            vm.execute(1);
                                            continue;
                                        }
                                    case -73:
                                        pc = 1867;
                                        continue;
                                    case -72:
                                        pc = 1869;
                                        continue;
                                    case -71:
                                        {
                                            vm.execute(149);
                                            if (vm.intOut == 0) {
                                                pc = 386;
                                            }
                                            continue;
                                        }
                                    case -70:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(25);
                                            vm.objectIn = vm.objectOut;
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Takes a Class, a method name and a Class[] of parameter
                                    // types, and hands back the public Method that getMethod
                                    // finds. A null types array is treated as no parameters. A
                                    // missing method throws NoSuchMethodException at this
                                    // instruction.
                                    case -69:
                                        {
                                            vm.intIn = 3;
                                            vm.execute(7);
                                            vm.execute(25);
                                            Class owner = (Class) vm.objectOut;
                                            vm.execute(25);
                                            String methodName = (String) vm.objectOut;
                                            vm.execute(25);
                                            vm.objectIn = owner.getMethod(methodName, (Class[]) vm.objectOut);
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -68:
                                        pc = 475;
                                        continue;
                                    // Combines two literals with the CPU time truncated to int.
                                    // int multiplication and addition wrap modulo 2^32, so the
                                    // value pushed through opcode 1 is whatever that arithmetic
                                    // yields at run time.
                                    case -67:
                                        {
                                            int first = 167186885;
                                            int second = 911743655;
                                            int third = (int) android.os.Process.getElapsedCpuTime();
                                            vm.intIn = -109 * first + 111 * second + -220 * (~first | ~(second | third))
                                                    + 220 * (~(first | second) | ~(second | third))
                                                    + 110 * (~(~first | second) | ~(~second | first));
                                            vm.execute(1);
                                            continue;
                                        }
                                    case -66:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(25);
                                            vm.objectIn = vm.objectOut;
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -65:
                                        {
                                            vm.intIn = -1511154002;
                                            vm.execute(1);
                                            continue;
                                        }
                                    // Reads the Object[] field that -98 writes and hands it back
                                    // through objectIn and opcode 24.
                                    case -64:
                                        {
                                            Object member = MemberCache.lookup(-1815507451);
                                            if (member == null) {
                                                int offset = 518 - TextUtils.getCapsMode("", 0, 0);
                                                float complexToFloat = TypedValue.complexToFloat(0);
                                                char key = (char) (16280
                                                        - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                                int length = 24 - View.resolveSizeAndState(0, 0, 0);
                                                byte zero = (byte) 0;
                                                byte low = (byte) zero;
                                                Object[] nameOut;
                                                decryptNameTableAlt(zero, low, (byte) low, nameOut = new Object[1]);
                                                member = MemberCache.resolve(offset, key, length, 1942465820, false, (String) nameOut[0], null);
                                            }
                                            vm.objectIn = ((Field) member).get(null);
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -63:
                                        pc = 373;
                                        continue;
                                    case -62:
                                        pc = 300;
                                        continue;
                                    case -61:
                                        {
                                            vm.execute(60);
                                            if (vm.intOut == 0) {
                                                pc = 299;
                                            }
                                            continue;
                                        }
                                    case -60:
                                        {
                                            vm.longIn = 1976L;
                                            vm.execute(21);
                                            continue;
                                        }
                                    case -59:
                                        pc = 1877;
                                        continue;
                                    case -58:
                                        pc = 1879;
                                        continue;
                                    case -57:
                                        {
                                            vm.execute(14);
                                            if (vm.intOut == 0) {
                                                pc = 283;
                                            }
                                            continue;
                                        }
                                    // Reads the long field that -99 writes and hands it back
                                    // through longIn and opcode 21.
                                    case -56:
                                        {
                                            Object member = MemberCache.lookup(-1814583930);
                                            if (member == null) {
                                                int offset = 518 + KeyEvent.normalizeMetaState(0);
                                                char key = (char) (16280 + (ViewConfiguration.getScrollBarSize() >> 8));
                                                int length = 23 - TextUtils.lastIndexOf("", '0', 0, 0);
                                                byte zero = (byte) 0;
                                                byte low = (byte) zero;
                                                Object[] nameOut;
                                                decryptNameTableAlt(zero, low, (byte) (low + 1), nameOut = new Object[1]);
                                                member = MemberCache.resolve(offset, key, length, 1943635615, false, (String) nameOut[0], null);
                                            }
                                            vm.longIn = ((Field) member).getLong(null);
                                            vm.execute(21);
                                            continue;
                                        }
                                    // Creates an instance of a decoded class through its declared
                                    // no-argument constructor. A class without one makes
                                    // getDeclaredConstructor throw NoSuchMethodException. An
                                    // exception thrown inside the constructor arrives wrapped and
                                    // is unwrapped by getCause below.
                                    case -55:
                                        {
                                            Object instance;
                                            try {
                                                Object[] classOut;
                                                decryptNameTable((byte) codeBytes[2902], (short) 3167, (short) codeBytes[2953], classOut = new Object[1]);
                                                instance = Class.forName((String) classOut[0]).getDeclaredConstructor(null)
                                                        .newInstance(null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            vm.objectIn = instance;
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Takes a receiver and one argument, calls a public boolean
                                    // instance method with one parameter, and hands back 1 or 0
                                    // through opcode 1.
                                    case -54:
                                        {
                                            vm.intIn = 2;
                                            vm.execute(7);
                                            vm.execute(25);
                                            Object receiver = vm.objectOut;
                                            vm.execute(25);
                                            Object argumentValue = vm.objectOut;
                                            int booleanValue;
                                            try {
                                                Object[] args = {argumentValue};
                                                Object[] ownerOut;
                                                decryptNameTable((byte) codeBytes[2902], (short) 3152, (short) codeBytes[19], ownerOut = new Object[1]);
                                                Class owner = Class.forName((String) ownerOut[0]);
                                                Object[] nameOut;
                                                decryptNameTable((byte) (PhoenixInterface.codeSeed & 0x77), (short) 3165, (short) codeBytes[100],
                                                        nameOut = new Object[1]);
                                                String methodName = (String) nameOut[0];
                                                Class[] paramTypes = new Class[1];
                                                Object[] typeOut;
                                                decryptNameTable((byte) codeBytes[2902], (short) 2916, (short) codeBytes[2], typeOut = new Object[1]);
                                                paramTypes[0] = Class.forName((String) typeOut[0]);
                                                booleanValue = ((Boolean) owner.getMethod(methodName, paramTypes).invoke(receiver, args))
                                                        .booleanValue() ? 1 : 0;
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            vm.intIn = booleanValue;
                                            vm.execute(1);
                                            continue;
                                        }
                                    case -53:
                                        pc = 275;
                                        continue;
                                    case -52:
                                        pc = 269;
                                        continue;
                                    case -51:
                                        {
                                            vm.execute(153);
                                            if (vm.intOut == 0) {
                                                pc = 268;
                                            }
                                            continue;
                                        }
                                    case -50:
                                        pc = 263;
                                        continue;
                                    case -49:
                                        pc = 1872;
                                        continue;
                                    case -48:
                                        pc = 1874;
                                        continue;
                                    case -47:
                                        {
                                            vm.execute(149);
                                            if (vm.intOut == 0) {
                                                pc = 259;
                                            }
                                            continue;
                                        }
                                    // Same instantiation pattern as -55. Here the second decoding
                                    // argument is the key ORed with 0xc00, so a key of 0x12 gives
                                    // 0xc12.
                                    case -46:
                                        {
                                            Object instance;
                                            try {
                                                byte key = (byte) codeBytes[2902];
                                                Object[] classOut;
                                                decryptNameTable(key, (short) (key | 0xc00), (short) codeBytes[29], classOut = new Object[1]);
                                                instance = Class.forName((String) classOut[0]).getDeclaredConstructor(null)
                                                        .newInstance(null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            vm.objectIn = instance;
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -45:
                                        pc = 1774;
                                        continue;
                                    case -44:
                                        pc = 250;
                                        continue;
                                    case -43:
                                        pc = 1731;
                                        continue;
                                    case -42:
                                        {
                                            vm.execute(120);
                                            if (vm.intOut == 0) {
                                                pc = 175;
                                            }
                                            continue;
                                        }
                                    // Takes an object through opcode 26 and throws it. A
                                    // non-Throwable operand throws ClassCastException instead, and
                                    // a null operand makes the throw statement raise
                                    // NullPointerException. In each case the catch below maps the
                                    // throwable by this instruction's index.
                                    case -41:
                                        {
                                            vm.execute(26);
                                            throw (Throwable) vm.objectOut;
                                        }
                                    // Same instantiation pattern as -55 and -46, but for a third
                                    // decoded class.
                                    case -40:
                                        {
                                            Object instance;
                                            try {
                                                Object[] classOut;
                                                decryptNameTable((byte) codeBytes[2902], (short) 3109, (short) codeBytes[2860], classOut = new Object[1]);
                                                instance = Class.forName((String) classOut[0]).getDeclaredConstructor(null)
                                                        .newInstance(null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            vm.objectIn = instance;
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Takes a long and stores it in the field with id 1835436013.
                                    // -16 reads it, and both pass nameBytes.length to
                                    // decryptNameTableAlt.
                                    case -39:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(113);
                                            Long value = vm.longOut;
                                            Object member = MemberCache.lookup(1835436013);
                                            if (member == null) {
                                                int offset = 612 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                                char key = (char) (35630 + TextUtils.getTrimmedLength(""));
                                                int length = 23 + (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                                byte zero = (byte) 0;
                                                Object[] nameOut;
                                                decryptNameTableAlt(zero, (byte) zero, (byte) nameBytes.length, nameOut = new Object[1]);
                                                member = MemberCache.resolve(offset, key, length, -1922521868, false, (String) nameOut[0], null);
                                            }
                                            ((Field) member).set(null, value);
                                            continue;
                                        }
                                    // Takes an Object[] and stores it in the field with id
                                    // 1833588971. -31 reads it, and both pass low + 2 to
                                    // decryptNameTableAlt.
                                    case -38:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(25);
                                            Object[] value = (Object[]) vm.objectOut;
                                            Object member = MemberCache.lookup(1833588971);
                                            if (member == null) {
                                                int offset = 612 + (ViewConfiguration.getFadingEdgeLength() >> 16);
                                                char key = (char) (35630 - ExpandableListView.getPackedPositionGroup(0L));
                                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                        0);
                                                int length = 22 - (packedPositionForChild < 0L ? -1
                                                        : packedPositionForChild == 0L ? 0 : 1);
                                                byte zero = (byte) 0;
                                                byte low = (byte) zero;
                                                Object[] nameOut;
                                                decryptNameTableAlt(zero, low, (byte) (low + 2), nameOut = new Object[1]);
                                                member = MemberCache.resolve(offset, key, length, -1924891662, false, (String) nameOut[0], null);
                                            }
                                            ((Field) member).set(null, value);
                                            continue;
                                        }
                                    // Takes three ints and passes them in order to a static method
                                    // that MemberCache resolves with an int, int, int signature.
                                    // The boxed Integers are unboxed by Method.invoke.
                                    case -37:
                                        {
                                            vm.intIn = 3;
                                            vm.execute(7);
                                            vm.execute(8);
                                            int first = vm.intOut;
                                            vm.execute(8);
                                            int second = vm.intOut;
                                            vm.execute(8);
                                            int third = vm.intOut;
                                            Object result;
                                            try {
                                                Object[] args = new Object[3];
                                                args[2] = third;
                                                args[1] = second;
                                                args[0] = first;
                                                Object member = MemberCache.lookup(1645512393);
                                                if (member == null) {
                                                    // offset subtracts and key adds the same byte, so
                                                    // offset + key stays 36242 whatever that byte is.
                                                    // The byte cast keeps only the low eight bits of the
                                                    // mask.
                                                    int offset = 611 - (byte) KeyEvent.getModifierMetaStateMask();
                                                    char key = (char) (35631 + (byte) KeyEvent.getModifierMetaStateMask());
                                                    int length = 23 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                                    byte zero = (byte) 0;
                                                    Object[] nameOut;
                                                    decryptNameTableAlt(zero, (byte) zero, (byte) nameBytes.length, nameOut = new Object[1]);
                                                    member = MemberCache.resolve(offset, key, length, -2112182832, false, (String) nameOut[0],
                                                            new Class[]{int.class, int.class, int.class});
                                                }
                                                // A null receiver means the resolved method must be
                                                // static. An exception thrown inside it is unwrapped
                                                // by the catch below before pc mapping.
                                                result = ((Method) member).invoke(null, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            vm.objectIn = result;
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -36:
                                        pc = 160;
                                        continue;
                                    case -35:
                                        {
                                            int first = 953051980;
                                            int second = 304152851;
                                            int third = (int) SystemClock.elapsedRealtime();
                                            // Like -67, but mixes two other literals with the
                                            // uptime clock truncated to int. The int arithmetic
                                            // wraps, and the result is pushed through opcode 1.
                                            vm.intIn = 85 * first + 85 * second + -84
                                                    * (~(~first | ~second) | ~(~first | ~third) | ~(~second | ~third) | ~(first | second | third))
                                                    + -84 * (first | ~(~second | third) | ~(~third | second))
                                                    + 84 * (~(~third | second) | ~(first | second));
                                            vm.execute(1);
                                            continue;
                                        }
                                    case -34:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(25);
                                            vm.objectIn = vm.objectOut;
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Pushes the taken object back after casting it to int[]. Any
                                    // other type throws ClassCastException at this instruction, so
                                    // the effect is a type check.
                                    case -33:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(25);
                                            vm.objectIn = (int[]) vm.objectOut;
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -32:
                                        {
                                            vm.intIn = 1493588691;
                                            vm.execute(1);
                                            continue;
                                        }
                                    // Reads the Object[] field that -38 writes and hands it back
                                    // through objectIn and opcode 24.
                                    case -31:
                                        {
                                            Object member = MemberCache.lookup(1833588971);
                                            if (member == null) {
                                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                int offset = 613 - (globalActionKeyTimeout < 0L ? -1
                                                        : globalActionKeyTimeout == 0L ? 0 : 1);
                                                char key = (char) (35630 + (KeyEvent.getMaxKeyCode() >> 16));
                                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                int length = 24 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                                byte zero = (byte) 0;
                                                byte low = (byte) zero;
                                                Object[] nameOut;
                                                decryptNameTableAlt(zero, low, (byte) (low + 2), nameOut = new Object[1]);
                                                member = MemberCache.resolve(offset, key, length, -1924891662, false, (String) nameOut[0], null);
                                            }
                                            vm.objectIn = ((Field) member).get(null);
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -30:
                                        pc = 63;
                                        continue;
                                    case -29:
                                        {
                                            vm.execute(60);
                                            if (vm.intOut == 0) {
                                                pc = 62;
                                            }
                                            continue;
                                        }
                                    // Calls a public no-argument instance method returning Long
                                    // and hands the value back through longIn and opcode 21. A
                                    // null return fails when unboxed.
                                    case -28:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(25);
                                            Object receiver = vm.objectOut;
                                            long longValue;
                                            try {
                                                Object[] ownerOut;
                                                decryptNameTable((byte) codeBytes[2902], (short) 2977, (short) codeBytes[2], ownerOut = new Object[1]);
                                                Class owner = Class.forName((String) ownerOut[0]);
                                                Object[] nameOut;
                                                decryptNameTable((byte) codeBytes[18897], (short) 2992, (short) codeBytes[76], nameOut = new Object[1]);
                                                longValue = (Long) owner.getMethod((String) nameOut[0], null).invoke(receiver, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            vm.longIn = longValue;
                                            vm.execute(21);
                                            continue;
                                        }
                                    case -27:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(25);
                                            vm.objectIn = vm.objectOut;
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Takes three objects: a receiver, then the two arguments in
                                    // order. It calls a public two-parameter method and hands back
                                    // the result. The two parameter types are decoded with
                                    // different arguments, so they can be different classes.
                                    case -26:
                                        {
                                            vm.intIn = 3;
                                            vm.execute(7);
                                            vm.execute(25);
                                            Object receiver = vm.objectOut;
                                            vm.execute(25);
                                            Object first = vm.objectOut;
                                            vm.execute(25);
                                            Object second = vm.objectOut;
                                            Object result;
                                            try {
                                                Object[] args = new Object[2];
                                                args[1] = second;
                                                args[0] = first;
                                                Object[] ownerOut;
                                                decryptNameTable((byte) codeBytes[2902], (short) 2931, (short) codeBytes[299], ownerOut = new Object[1]);
                                                Class owner = Class.forName((String) ownerOut[0]);
                                                Object[] nameOut;
                                                decryptNameTable((byte) (PhoenixInterface.codeSeed & 0x7f), (short) 2954, (short) codeBytes[35],
                                                        nameOut = new Object[1]);
                                                String methodName = (String) nameOut[0];
                                                Class[] paramTypes = new Class[2];
                                                Object[] firstTypeOut;
                                                decryptNameTable((byte) codeBytes[2902], (short) 2916, (short) codeBytes[2], firstTypeOut = new Object[1]);
                                                paramTypes[0] = Class.forName((String) firstTypeOut[0]);
                                                Object[] secondTypeOut;
                                                decryptNameTable((byte) -codeBytes[2843], (short) 2959, (short) codeBytes[29], secondTypeOut = new Object[1]);
                                                paramTypes[1] = Class.forName((String) secondTypeOut[0]);
                                                result = owner.getMethod(methodName, paramTypes).invoke(receiver, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            vm.objectIn = result;
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Takes an int length and hands back a new array of a decoded
                                    // component type. A negative length throws
                                    // NegativeArraySizeException at this instruction.
                                    case -25:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(8);
                                            int length = vm.intOut;
                                            Object[] typeOut;
                                            decryptNameTable((byte) codeBytes[2902], (short) 2916, (short) codeBytes[2], typeOut = new Object[1]);
                                            vm.objectIn = Array.newInstance(Class.forName((String) typeOut[0]), length);
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Unlike -69, getDeclaredMethod finds methods of any access
                                    // but only those declared on the class itself, not inherited
                                    // ones.
                                    case -24:
                                        {
                                            vm.intIn = 3;
                                            vm.execute(7);
                                            vm.execute(25);
                                            Class owner = (Class) vm.objectOut;
                                            vm.execute(25);
                                            String methodName = (String) vm.objectOut;
                                            vm.execute(25);
                                            vm.objectIn = owner.getDeclaredMethod(methodName, (Class[]) vm.objectOut);
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Hands back a new Class array of the taken length, with null
                                    // elements. A negative length throws
                                    // NegativeArraySizeException.
                                    case -23:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(8);
                                            vm.objectIn = new Class[vm.intOut];
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Loads the class whose name is the taken string. A null
                                    // string throws NullPointerException, and an unknown name
                                    // throws ClassNotFoundException. Both are mapped by pc.
                                    case -22:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(25);
                                            vm.objectIn = Class.forName((String) vm.objectOut);
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -21:
                                        {
                                            vm.longIn = 1940L;
                                            vm.execute(21);
                                            continue;
                                        }
                                    case -20:
                                        pc = 140;
                                        continue;
                                    case -19:
                                        pc = 47;
                                        continue;
                                    case -18:
                                        {
                                            vm.execute(14);
                                            if (vm.intOut == 0) {
                                                pc = 46;
                                            }
                                            continue;
                                        }
                                    case -17:
                                        {
                                            vm.longIn = -1L;
                                            vm.execute(21);
                                            continue;
                                        }
                                    // Reads the long field that -39 writes and hands it back
                                    // through longIn and opcode 21.
                                    case -16:
                                        {
                                            Object member = MemberCache.lookup(1835436013);
                                            if (member == null) {
                                                float length = PointF.length(0.0F, 0.0F);
                                                int offset = 612 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                                char key = (char) (35630 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                                int nameLength = 24 + TextUtils.indexOf("", '0', 0);
                                                byte zero = (byte) 0;
                                                Object[] nameOut;
                                                decryptNameTableAlt(zero, (byte) zero, (byte) nameBytes.length, nameOut = new Object[1]);
                                                member = MemberCache.resolve(offset, key, nameLength, -1922521868, false, (String) nameOut[0], null);
                                            }
                                            vm.longIn = ((Field) member).getLong(null);
                                            vm.execute(21);
                                            continue;
                                        }
                                    case -15:
                                        {
                                            vm.objectIn = "";
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Takes two ints and passes them in order to a static two-int
                                    // method. The Integer result goes back through opcode 1.
                                    case -14:
                                        {
                                            vm.intIn = 2;
                                            vm.execute(7);
                                            vm.execute(8);
                                            int first = vm.intOut;
                                            vm.execute(8);
                                            int second = vm.intOut;
                                            int intValue;
                                            try {
                                                Object[] args = new Object[2];
                                                args[1] = second;
                                                args[0] = first;
                                                Object[] ownerOut;
                                                decryptNameTable((byte) (PhoenixInterface.codeSeed & 0x77), (short) 285, (short) codeBytes[38],
                                                        ownerOut = new Object[1]);
                                                Class owner = Class.forName((String) ownerOut[0]);
                                                Object[] nameOut;
                                                decryptNameTable((byte) codeBytes[3257], (short) 17582, (short) codeBytes[346], nameOut = new Object[1]);
                                                intValue = (Integer) owner.getMethod((String) nameOut[0], int.class, int.class)
                                                        .invoke(null, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            vm.intIn = intValue;
                                            vm.execute(1);
                                            continue;
                                        }
                                    // Takes four operands: an object, a char, a start and an end.
                                    // The char is narrowed from an int and keeps the low 16 bits,
                                    // so 65601 becomes 65. They are passed in that order to a
                                    // static method with matching parameter types, and the int
                                    // result is handed back.
                                    case -13:
                                        {
                                            vm.intIn = 4;
                                            vm.execute(7);
                                            vm.execute(25);
                                            Object text = vm.objectOut;
                                            vm.execute(8);
                                            char character = (char) vm.intOut;
                                            vm.execute(8);
                                            int start = vm.intOut;
                                            vm.execute(8);
                                            int end = vm.intOut;
                                            int intValue;
                                            try {
                                                Object[] args = new Object[4];
                                                args[3] = end;
                                                args[2] = start;
                                                args[1] = character;
                                                args[0] = text;
                                                Object[] ownerOut;
                                                decryptNameTable((byte) (PhoenixInterface.codeSeed & 0x77), (short) 9858, (short) codeBytes[2909],
                                                        ownerOut = new Object[1]);
                                                Class owner = Class.forName((String) ownerOut[0]);
                                                Object[] nameOut;
                                                decryptNameTable((byte) (PhoenixInterface.codeSeed & 0x7f), (short) 10115, (short) codeBytes[6],
                                                        nameOut = new Object[1]);
                                                String methodName = (String) nameOut[0];
                                                Class[] paramTypes = new Class[4];
                                                Object[] typeOut;
                                                decryptNameTable((byte) codeBytes[2902], (short) 9892, (short) codeBytes[2909], typeOut = new Object[1]);
                                                paramTypes[0] = Class.forName((String) typeOut[0]);
                                                paramTypes[1] = char.class;
                                                paramTypes[2] = int.class;
                                                paramTypes[3] = int.class;
                                                intValue = (Integer) owner.getMethod(methodName, paramTypes).invoke(null, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            vm.intIn = intValue;
                                            vm.execute(1);
                                            continue;
                                        }
                                    // Takes an int and passes it to a static int method. -2 calls
                                    // a differently named method on the class decoded with these
                                    // same arguments.
                                    case -12:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(8);
                                            int value = vm.intOut;
                                            int intValue;
                                            try {
                                                Object[] args = {value};
                                                Object[] ownerOut;
                                                decryptNameTable((byte) (PhoenixInterface.codeSeed & 0x77), (short) 2891, (short) codeBytes[2909],
                                                        ownerOut = new Object[1]);
                                                Class owner = Class.forName((String) ownerOut[0]);
                                                Object[] nameOut;
                                                decryptNameTable((byte) codeBytes[3019], (short) 17579, (short) codeBytes[96], nameOut = new Object[1]);
                                                intValue = (Integer) owner.getMethod((String) nameOut[0], int.class)
                                                        .invoke(null, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            vm.intIn = intValue;
                                            vm.execute(1);
                                            continue;
                                        }
                                    case -11:
                                        {
                                            vm.objectIn = new int[]{};
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Takes an int[] and an int, passes both to decryptBlocks, and
                                    // hands back the String it places in the out array. A
                                    // non-int[] operand throws ClassCastException first.
                                    case -10:
                                        {
                                            vm.intIn = 2;
                                            vm.execute(7);
                                            vm.execute(25);
                                            int[] blocks = (int[]) vm.objectOut;
                                            vm.execute(8);
                                            Object[] textOut;
                                            decryptBlocks(blocks, vm.intOut, textOut = new Object[1]);
                                            vm.objectIn = (String) textOut[0];
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Takes one object and passes it to a static method whose
                                    // parameter type is decoded with the same arguments as the
                                    // token class. The Integer result goes back through opcode 1.
                                    case -9:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(25);
                                            Object argumentValue = vm.objectOut;
                                            int intValue;
                                            try {
                                                Object[] args = {argumentValue};
                                                Object[] ownerOut;
                                                decryptNameTable((byte) (PhoenixInterface.codeSeed & 0x77), (short) 17543, (short) codeBytes[299],
                                                        ownerOut = new Object[1]);
                                                Class owner = Class.forName((String) ownerOut[0]);
                                                Object[] nameOut;
                                                decryptNameTable((byte) (PhoenixInterface.codeSeed & 0x77), (short) 17566, (short) codeBytes[19],
                                                        nameOut = new Object[1]);
                                                String methodName = (String) nameOut[0];
                                                Class[] paramTypes = new Class[1];
                                                Object[] typeOut;
                                                decryptNameTable((byte) codeBytes[2902], (short) 81, (short) codeBytes[2], typeOut = new Object[1]);
                                                paramTypes[0] = Class.forName((String) typeOut[0]);
                                                intValue = (Integer) owner.getMethod(methodName, paramTypes).invoke(null, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            vm.intIn = intValue;
                                            vm.execute(1);
                                            continue;
                                        }
                                    case -8:
                                        {
                                            vm.objectIn = "";
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -7:
                                        {
                                            vm.objectIn = new int[]{};
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Calls a public no-argument method, declared on the token
                                    // class, on the taken receiver, and hands back the result.
                                    case -6:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(25);
                                            Object receiver = vm.objectOut;
                                            Object result;
                                            try {
                                                Object[] ownerOut;
                                                decryptNameTable((byte) codeBytes[2902], (short) 81, (short) codeBytes[2], ownerOut = new Object[1]);
                                                Class owner = Class.forName((String) ownerOut[0]);
                                                Object[] nameOut;
                                                decryptNameTable((byte) (PhoenixInterface.codeSeed & 0x7f), (short) 359, (short) codeBytes[35],
                                                        nameOut = new Object[1]);
                                                result = owner.getMethod((String) nameOut[0], null).invoke(receiver, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            vm.objectIn = result;
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Takes a key, a length and a string in that order. The key is
                                    // narrowed to a byte, so an intOut of 300 passes 44. The
                                    // decoded string from decryptChars is handed back.
                                    case -5:
                                        {
                                            vm.intIn = 3;
                                            vm.execute(7);
                                            vm.execute(8);
                                            byte key = (byte) vm.intOut;
                                            vm.execute(8);
                                            int length = vm.intOut;
                                            vm.execute(25);
                                            Object[] textOut;
                                            decryptChars(key, length, (String) vm.objectOut, textOut = new Object[1]);
                                            vm.objectIn = (String) textOut[0];
                                            vm.execute(24);
                                            continue;
                                        }
                                    case -4:
                                        {
                                            vm.objectIn = "";
                                            vm.execute(24);
                                            continue;
                                        }
                                    // Calls a static no-argument method returning Long and hands
                                    // the value back through longIn and opcode 21.
                                    case -3:
                                        {
                                            long longValue;
                                            try {
                                                Object[] ownerOut;
                                                decryptNameTable((byte) (PhoenixInterface.codeSeed & 0x77), (short) 2870, (short) codeBytes[41],
                                                        ownerOut = new Object[1]);
                                                Class owner = Class.forName((String) ownerOut[0]);
                                                Object[] nameOut;
                                                decryptNameTable((byte) -codeBytes[3256], (short) 17527, (short) codeBytes[38], nameOut = new Object[1]);
                                                longValue = (Long) owner.getMethod((String) nameOut[0], null)
                                                        .invoke(null, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            vm.longIn = longValue;
                                            vm.execute(21);
                                            continue;
                                        }
                                    case -2:
                                        {
                                            vm.intIn = 1;
                                            vm.execute(7);
                                            vm.execute(8);
                                            int value = vm.intOut;
                                            int intValue;
                                            try {
                                                Object[] args = {value};
                                                Object[] ownerOut;
                                                decryptNameTable((byte) (PhoenixInterface.codeSeed & 0x77), (short) 2891, (short) codeBytes[2909],
                                                        ownerOut = new Object[1]);
                                                Class owner = Class.forName((String) ownerOut[0]);
                                                Object[] nameOut;
                                                decryptNameTable((byte) codeBytes[330], (short) 17525, (short) codeBytes[100], nameOut = new Object[1]);
                                                intValue = (Integer) owner.getMethod((String) nameOut[0], int.class)
                                                        .invoke(null, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            vm.intIn = intValue;
                                            vm.execute(1);
                                            continue;
                                        }
                                    // Jumps to 1704. This is the last listed result; all listed
                                    // results fall between -298 and -1.
                                    case -1:
                                        pc = 1704;
                                        continue;
                                    // Any result not listed here, including zero and positive
                                    // values, needs no host action. The loop fetches the next
                                    // instruction.
                                    default:
                                        continue;
                                }
                            }
                        } catch (Throwable thrown) {
                            // The fetch post-incremented pc before the throw. Decrementing makes
                            // pc the index of the instruction that failed, which is what the
                            // handler ranges are keyed on.
                            pc--;
                            Object[] firstTypeOut;
                            // The exception class is decoded anew for each typed range, always
                            // with the same arguments, so all four typed ranges test one class. A
                            // throwable of another type at pc 150 skips handler 158, fails every
                            // later test, and is rethrown.
                            decryptNameTable((byte) codeBytes[2902], (short) 3504, (short) codeBytes[29], firstTypeOut = new Object[1]);
                            // Ranges are half-open. pc 146 through 155 go to 158, but only for the
                            // decoded type; pc 156 matches nothing here.
                            if (Class.forName((String) firstTypeOut[0]).isInstance(thrown) && pc >= 146 && pc < 156) {
                                pc = 158;
                            } else if (pc >= 417 && pc < 455) {
                                pc = 407;
                            } else {
                                Object[] secondTypeOut;
                                decryptNameTable((byte) codeBytes[2902], (short) 3504, (short) codeBytes[29], secondTypeOut = new Object[1]);
                                // Typed range 461–470 goes to 473, and only for the decoded class.
                                // The untyped checks after it are reached for any other pc.
                                if (Class.forName((String) secondTypeOut[0]).isInstance(thrown) && pc >= 461 && pc < 471) {
                                    pc = 473;
                                } else if (pc >= 620 && pc < 655) {
                                    pc = 610;
                                } else if (pc >= 832 && pc < 857) {
                                    pc = 407;
                                } else {
                                    Object[] thirdTypeOut;
                                    decryptNameTable((byte) codeBytes[2902], (short) 3504, (short) codeBytes[29], thirdTypeOut = new Object[1]);
                                    if (Class.forName((String) thirdTypeOut[0]).isInstance(thrown) && pc >= 859 && pc < 869) {
                                        pc = 871;
                                    } else if (pc >= 1016 && pc < 1054) {
                                        pc = 610;
                                    } else if (pc >= 1265 && pc < 1301) {
                                        pc = 407;
                                    } else {
                                        Object[] fourthTypeOut;
                                        decryptNameTable((byte) codeBytes[2902], (short) 3504, (short) codeBytes[29], fourthTypeOut = new Object[1]);
                                        if (Class.forName((String) fourthTypeOut[0]).isInstance(thrown) && pc >= 1307 && pc < 1317) {
                                            pc = 1319;
                                        } else if (pc >= 1449 && pc < 1481) {
                                            pc = 610;
                                        } else {
                                            // Last range: only pc 1770 through 1773 go to 1760.
                                            // Anything left over is rethrown out of the restart
                                            // loop and reaches the outer catch.
                                            if (pc < 1770 || pc >= 1774) {
                                                throw thrown;
                                            }
                                            pc = 1760;
                                        }
                                    }
                                }
                            }
                            // The caught throwable is handed to the interpreter through objectIn
                            // and opcode 40 before dispatch resumes, so handler code can take it
                            // as an operand. The restart loop then re-enters the try at the
                            // handler address.
                            vm.objectIn = thrown;
                            // This call sits outside the inner try. If it throws, the exception is
                            // not mapped by pc but escapes to the outer catch.
                            vm.execute(40);
                        }
                    }
                }
            }
            // Reached only by the two failure exits of the setup, because the restart loop leaves
            // only by return or throw. getCause unwraps an InvocationTargetException from the
            // reflective token production or conversion. A throwable without a cause is rethrown
            // unchanged.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every escaping Throwable, including checked ones runVm does not declare, passes
            // through rethrowUndeclared, and whatever it returns is thrown from here.
            throw rethrowUndeclared(undeclared);
        }
    }
}
