/*
 * Runs an embedded program on an Interpreter. runScript turns a string produced by
 * decryptNameTable into an int opcode array, using reflective calls whose class and method names
 * also come from decryptNameTable. It then loops, passing each opcode to Interpreter.read and
 * switching on the code read returns to jump, branch, call helpers or return. One opcode builds a
 * Runnable that repeats the same decode-and-dispatch steps on a second program with its own
 * Interpreter, and another hands a Runnable to TaskRunner.submit. The static ints lastValue and
 * savedValue carry values between steps and between the outer and worker interpreters, so the
 * order in which store and load opcodes run decides what each load sees. Failures in the outer
 * dispatch loop resume at a fixed position when the failing index lies in one of two ranges, and
 * otherwise leave through rethrow$.
 */
package com.jalvolia.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Holds only static members, so all state below is shared by every call to runScript and by every
 * worker Runnable it creates.
 */
public final class PhoenixInterface {
    private static boolean initialized;
    private static char separator;
    private static int[] intTable;
    /**
     * Written by outer opcode -13 and read back by outer opcode -18 and worker opcode -26. Because
     * it is static, a load sees the last store from any interpreter, or 0 if no store has run yet
     * in this class's lifetime.
     */
    private static int lastValue;
    /**
     * Written by outer opcode -19 and worker opcode -27, and read back by outer opcode -12. A
     * store made inside a worker Runnable is therefore visible to a later -12 in the outer
     * program, and the reverse also holds.
     */
    private static int savedValue;
    private static int intState;
    /**
     * Byte table indexed by fixed positions, for example 2, 5, 46 and 2902, to derive the key and
     * length arguments passed to decryptNameTable. Each element is a signed byte, so any value
     * from 128 to 255 read from it arrives here as -128 to -1 before being cast.
     */
    private static final byte[] stringTable2;
    /**
     * Only its low bits are used here: mask & 0x7f keeps bits 0 to 6 (range 0 to 127), and mask &
     * 0x77 keeps bits 0 to 2 and 4 to 6. For example, a mask of 0xff gives 0x7f (127) and 0x77
     * (119).
     */
    private static final int mask;

    /**
     * Ordinal order matters because Outcome picks a constant by index: 0 is ERROR, 1 is FAILED and
     * 2 is SUCCESS. Inserting or reordering constants silently changes what every existing index
     * means.
     */
    enum Status {
        ERROR,
        FAILED,
        SUCCESS
    }

    /**
     * Immutable record of a status, a success flag and a message. The flag is stored separately
     * from status, so nothing here forces succeeded to agree with status being SUCCESS.
     */
    static final class Outcome {
        final Status status;
        final boolean succeeded;
        final String message;

        /**
         * statusIndex must lie in 0 to 2. Any other value, for example 3 or -1, makes the array
         * access throw ArrayIndexOutOfBoundsException, so no Outcome is created.
         */
        Outcome(int statusIndex, boolean succeeded, String message) {
            // Status.values() returns a new array on each call, so building many Outcomes
            // allocates one small array per construction.
            this.status = Status.values()[statusIndex];
            this.succeeded = succeeded;
            this.message = message;
        }
    }

    /**
     * Eighteen constants with ordinals 0 to 17. SUCCESS is ordinal 0 here but ordinal 2 in Status,
     * so an index valid for one enum must not be used to look up the other.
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

    /**
     * Decodes and runs the main program on a new Interpreter bound to context. It returns normally
     * only when opcode -10 is dispatched. Every other exit is a throw: either a decoding failure
     * unwrapped to its cause, or a dispatch failure outside the handler ranges. Both leave through
     * the outer catch and rethrow$. Any exception class, checked or not, can therefore surface
     * from this void method.
     */
    private static void runScript(@NonNull Context context) {
        try {
            // This Interpreter's value, ref, result, mode and longValue fields carry operands and
            // results between steps. It lives only for this call, so two calls never share these
            // fields. They share only the static fields.
            Interpreter interpreter = new Interpreter(context);
            // The key is one signed byte. In the next call it is widened to int with sign
            // extension before the OR, so a negative key such as -2 (0xfffffffe) ORed with 0x454a
            // stays 0xfffffffe and becomes short -2. A key of 5 instead gives 0x454f.
            byte tableKey = (byte) stringTable2[46];
            Object[] tableOut;
            // Passing a fresh one-element array lets decryptNameTable hand back its String result
            // through slot 0. The same pattern is used for every decode in this file.
            decryptNameTable(tableKey, (short) (tableKey | 0x454a), (short) 201, tableOut = new Object[1]);
            String encodedProgram = (String) tableOut[0];
            // The delimiter decode reuses a single table byte both as the key and, cast to short,
            // as the third argument. The worker Runnable repeats exactly these arguments, so both
            // programs are split with the same delimiter.
            byte delimiterKey = (byte) stringTable2[5];
            Object[] delimiterOut;
            decryptNameTable(delimiterKey, (short) (delimiterKey | 0x51), (short) stringTable2[5], delimiterOut = new Object[1]);
            String delimiter = (String) delimiterOut[0];
            Throwable failure;
            // Labeled block: a failure while splitting or converting tokens sets failure and
            // leaves the block. Control then falls through to the cause-unwrapping tail after the
            // block. The dispatch loop inside never finishes normally, so reaching that tail
            // always means failure was assigned.
            decode: {
                Object[] parts;
                try {
                    Object[] callArgs = {delimiter};
                    Object[] classOut;
                    // The class name here and the parameter type name at the paramOut decode are
                    // built from identical arguments. The method looked up therefore takes one
                    // parameter of the same class it is declared in.
                    decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], classOut = new Object[1]);
                    Class targetClass = Class.forName((String) classOut[0]);
                    Object[] nameOut;
                    decryptNameTable((byte) (stringTable2[330] + 1), (short) 96, (short) stringTable2[45], nameOut = new Object[1]);
                    String methodName = (String) nameOut[0];
                    Class[] paramTypes = new Class[1];
                    Object[] paramOut;
                    decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], paramOut = new Object[1]);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    // Method.invoke needs encodedProgram to be an instance of targetClass and
                    // delimiter to match the parameter type. Otherwise it throws
                    // IllegalArgumentException. A non-array return value fails the Object[] cast
                    // with ClassCastException. All of these are caught just below.
                    parts = (Object[]) targetClass.getMethod(methodName, paramTypes).invoke(encodedProgram, callArgs);
                } catch (Throwable error) {
                    // If the reflective method itself threw, invoke wraps that exception in
                    // InvocationTargetException. The tail after the block unwraps it with getCause
                    // before rethrowing.
                    failure = error;
                    break decode;
                }
                // Decode the opcode list, then run it step by step on the interpreter.
                Object[] tokens = parts;
                // One int slot per token, so the program length equals the token count. An empty
                // token array yields an empty program, and the first fetch then fails with an
                // out-of-bounds index.
                int[] program = new int[tokens.length];
                int index = 0;
                while (true) {
                    if (index < tokens.length) {
                        // The slot index is captured before the conversion so the opcode lands in
                        // the slot of the token it came from. The counter only advances after a
                        // successful store.
                        int slot = index;
                        Object token = tokens[index];
                        int opcode;
                        try {
                            Object[] callArgs = {token};
                            Object[] classOut;
                            // The converter class and the value class are decoded from identical
                            // arguments, so both reflective steps use the same class. The static
                            // one-argument method produces a boxed object, and a no-argument
                            // method on that object yields the int.
                            decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], classOut = new Object[1]);
                            Class converterClass = Class.forName((String) classOut[0]);
                            Object[] nameOut;
                            decryptNameTable((byte) (stringTable2[3452] - 1), (short) 116, (short) stringTable2[6], nameOut = new Object[1]);
                            String methodName = (String) nameOut[0];
                            Class[] paramTypes = new Class[1];
                            Object[] paramOut;
                            decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], paramOut = new Object[1]);
                            paramTypes[0] = Class.forName((String) paramOut[0]);
                            // invoke is called with a null receiver, so the looked-up method must
                            // be static. Otherwise invoke throws NullPointerException, which is
                            // caught below and recorded as the failure.
                            Object boxed = converterClass.getMethod(methodName, paramTypes).invoke(null, callArgs);
                            Object[] valueClassOut;
                            decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], valueClassOut = new Object[1]);
                            Class valueClass = Class.forName((String) valueClassOut[0]);
                            // The key keeps bits 0 to 6 of mask, giving 0 to 127. Shifting it left
                            // by one at most doubles it to 254, which still fits in the short
                            // argument. For example, a mask of 0x45 gives a key of 0x45 (69) and a
                            // second argument of 138.
                            byte valueKey = (byte) (mask & 0x7f);
                            Object[] valueNameOut;
                            decryptNameTable(valueKey, (short) (valueKey << 1), (short) stringTable2[59], valueNameOut = new Object[1]);
                            // The cast to Integer followed by auto-unboxing throws
                            // NullPointerException on a null return and ClassCastException on a
                            // non-Integer one. Either is caught and ends the decode.
                            opcode = (Integer) valueClass.getMethod((String) valueNameOut[0], null).invoke(boxed, null);
                        } catch (Throwable error) {
                            failure = error;
                            // This unlabeled break leaves the enclosing token loop, not just the
                            // try. Control skips the dispatch loop entirely and reaches the
                            // failure tail with the conversion error.
                            break;
                        }
                        // Stored only after conversion succeeded, so a program that reaches
                        // dispatch has every slot converted. No slot is left at its default 0.
                        program[slot] = opcode;
                        index++;
                        continue;
                    }
                    // Execution always starts at index 0. Jump targets below are absolute indices
                    // into program, so they stay valid only while the decoded program keeps its
                    // layout.
                    int pc = 0;
                    while (true) {
                        try {
                            while (true) {
                                // pc is advanced before read sees the opcode. Cases that do not
                                // assign pc therefore continue at the following index, and jump
                                // cases overwrite it. Any code read returns that has no case,
                                // including zero and every positive value, is treated as a plain
                                // step to the next index.
                                switch (interpreter.read(program[pc++])) {
                                    // Unconditional jump: the next fetch is program[55]. Like
                                    // every fixed target here, it throws
                                    // ArrayIndexOutOfBoundsException if the program is shorter
                                    // than the target.
                                    case -27:
                                        pc = 55;
                                        continue;
                                    // Two-way branch: read(32) leaves a value, and only a value of
                                    // exactly 1 goes to index 44. A value of 0, a negative number
                                    // or any other number goes to index 1.
                                    case -26:
                                        {
                                            interpreter.read(32);
                                            int target;
                                            switch (interpreter.value) {
                                                case 0:
                                                    target = 1;
                                                    break;
                                                case 1:
                                                    target = 44;
                                                    break;
                                                default:
                                                    target = 1;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    // Unconditional jump to index 50.
                                    case -25:
                                        pc = 50;
                                        continue;
                                    // Two-way branch on the value left by read(32): exactly 1 goes
                                    // to index 15, and every other value, including 0, goes to
                                    // index 28.
                                    case -24:
                                        {
                                            interpreter.read(32);
                                            int target;
                                            switch (interpreter.value) {
                                                case 0:
                                                    target = 28;
                                                    break;
                                                case 1:
                                                    target = 15;
                                                    break;
                                                default:
                                                    target = 28;
                                                    break;
                                            }
                                            pc = target;
                                            continue;
                                        }
                                    // Conditional jump: after read(324), a zero value jumps to 49.
                                    // Any nonzero value falls through to the next index. For
                                    // example, with this opcode at index 10, pc is already 11, so
                                    // a value of 3 continues at 11.
                                    case -23:
                                        {
                                            interpreter.read(324);
                                            if (interpreter.value == 0) {
                                                pc = 49;
                                            }
                                            continue;
                                        }
                                    // Unconditional jumps to indices 56 and 58 respectively.
                                    case -22:
                                        pc = 56;
                                        continue;
                                    case -21:
                                        pc = 58;
                                        continue;
                                    // Same zero-test pattern using read(10): zero jumps to 42, and
                                    // nonzero continues with the next opcode.
                                    case -20:
                                        {
                                            interpreter.read(10);
                                            if (interpreter.value == 0) {
                                                pc = 42;
                                            }
                                            continue;
                                        }
                                    // Sets mode to 1, the number of operands the case then reads.
                                    // read(7) precedes the operand read, and read(8) leaves one
                                    // int in value, which is stored into the shared static
                                    // savedValue for a later -12 to hand back.
                                    case -19:
                                        {
                                            interpreter.mode = 1;
                                            interpreter.read(7);
                                            interpreter.read(8);
                                            savedValue = interpreter.value;
                                            continue;
                                        }
                                    // Loads lastValue into mode and hands it to the interpreter
                                    // with read(1). If no -13 (or other store to lastValue) has
                                    // run yet, the value handed over is 0.
                                    case -18:
                                        {
                                            interpreter.mode = lastValue;
                                            interpreter.read(1);
                                            continue;
                                        }
                                    // read(26) prepares ref, which is then thrown. A ref that is
                                    // not a Throwable throws ClassCastException instead, and a
                                    // null ref makes the throw raise NullPointerException. Either
                                    // way the handler below decides whether execution resumes.
                                    case -17:
                                        {
                                            interpreter.read(26);
                                            throw (Throwable) interpreter.ref;
                                        }
                                    // Unconditional jumps to indices 51 and 53 respectively.
                                    case -16:
                                        pc = 51;
                                        continue;
                                    case -15:
                                        pc = 53;
                                        continue;
                                    // Zero-test branch on read(14): zero goes to index 26, and
                                    // nonzero continues in sequence.
                                    case -14:
                                        {
                                            interpreter.read(14);
                                            if (interpreter.value == 0) {
                                                pc = 26;
                                            }
                                            continue;
                                        }
                                    // Same operand read as -19, but stores into lastValue. A later
                                    // -18 in either interpreter hands this value back, so -13 must
                                    // run before that -18 for it to see this run's value.
                                    case -13:
                                        {
                                            interpreter.mode = 1;
                                            interpreter.read(7);
                                            interpreter.read(8);
                                            lastValue = interpreter.value;
                                            continue;
                                        }
                                    // Hands savedValue back through mode and read(1). It pairs
                                    // with -19 here and with -27 in the worker, whichever stored
                                    // last.
                                    case -12:
                                        {
                                            interpreter.mode = savedValue;
                                            interpreter.read(1);
                                            continue;
                                        }
                                    // Unconditional jump to index 33.
                                    case -11:
                                        pc = 33;
                                        continue;
                                    // The only normal exit: runScript returns without touching
                                    // failure or the tail below.
                                    case -10:
                                        return;
                                    // Reads one reference operand, casts it to Runnable and passes
                                    // it to TaskRunner.submit. The return value of submit becomes
                                    // result and is handed over with read(24). A ref that is not a
                                    // Runnable throws ClassCastException into the handler.
                                    case -9:
                                        {
                                            interpreter.mode = 1;
                                            interpreter.read(7);
                                            interpreter.read(25);
                                            interpreter.result = TaskRunner.submit((Runnable) interpreter.ref);
                                            interpreter.read(24);
                                            continue;
                                        }
                                    // Reads one reference operand as a Context and builds a
                                    // Runnable around it without running it. The Runnable is
                                    // handed over as result with read(24), typically for a later
                                    // -9 to submit.
                                    case -8:
                                        {
                                            interpreter.mode = 1;
                                            interpreter.read(7);
                                            interpreter.read(25);
                                            // The cast happens when -8 is dispatched, not when the
                                            // Runnable runs. A non-Context ref therefore fails
                                            // here, in the outer handler's reach, and later
                                            // failures in the lambda do not reach that handler.
                                            Context ctx = (Context) interpreter.ref;
                                            // The lambda body repeats the outer
                                            // decode-and-dispatch steps for a second program.
                                            // Runnable.run cannot throw checked exceptions, so
                                            // everything it throws goes through rethrow$ at the
                                            // end of the lambda.
                                            interpreter.result = (Runnable) () -> {
                                                try {
                                                    // A fresh Interpreter per run, so the worker's
                                                    // value, ref, result, mode and longValue never alias
                                                    // the outer interpreter. Only the static fields,
                                                    // such as lastValue and savedValue, are shared.
                                                    Interpreter worker = new Interpreter(ctx);
                                                    Object[] workerTableOut;
                                                    // Unlike the outer program, both numeric arguments
                                                    // here are fixed constants rather than derived from
                                                    // the key byte. The worker therefore decodes a
                                                    // different program string while reusing the same
                                                    // table byte as its key.
                                                    decryptNameTable((byte) stringTable2[46], (short) 23638, (short) 314, workerTableOut = new Object[1]);
                                                    String workerProgram = (String) workerTableOut[0];
                                                    byte workerDelimiterKey = (byte) stringTable2[5];
                                                    Object[] workerDelimiterOut;
                                                    decryptNameTable(workerDelimiterKey, (short) (workerDelimiterKey | 0x51), (short) stringTable2[5],
                                                            workerDelimiterOut = new Object[1]);
                                                    String workerDelimiter = (String) workerDelimiterOut[0];
                                                    Throwable workerFailure;
                                                    // Labeled block mirroring the outer decode block: a
                                                    // splitting failure leaves it with workerFailure
                                                    // set, and the tail after it unwraps and rethrows.
                                                    workerDecode: {
                                                        Object[] workerParts;
                                                        try {
                                                            Object[] callArgs = {workerDelimiter};
                                                            Object[] classOut;
                                                            decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2],
                                                                    classOut = new Object[1]);
                                                            Class targetClass = Class.forName((String) classOut[0]);
                                                            Object[] nameOut;
                                                            decryptNameTable((byte) (stringTable2[330] + 1), (short) 96, (short) stringTable2[45],
                                                                    nameOut = new Object[1]);
                                                            String methodName = (String) nameOut[0];
                                                            Class[] paramTypes = new Class[1];
                                                            Object[] paramOut;
                                                            decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2],
                                                                    paramOut = new Object[1]);
                                                            paramTypes[0] = Class.forName((String) paramOut[0]);
                                                            // Same split as the outer program: the receiver must
                                                            // be an instance of targetClass and the result an
                                                            // Object[]. Otherwise the catch below records the
                                                            // failure.
                                                            workerParts = (Object[]) targetClass.getMethod(methodName, paramTypes).invoke(workerProgram, callArgs);
                                                        } catch (Throwable workerError) {
                                                            workerFailure = workerError;
                                                            break workerDecode;
                                                        }
                                                        Object[] workerTokens = workerParts;
                                                        // One opcode slot per worker token. The worker
                                                        // program is independent of the outer one, so its
                                                        // jump targets refer to its own indices only.
                                                        int[] workerCode = new int[workerTokens.length];
                                                        int workerIndex = 0;
                                                        while (true) {
                                                            if (workerIndex < workerTokens.length) {
                                                                int workerSlot = workerIndex;
                                                                Object workerToken = workerTokens[workerIndex];
                                                                int workerOpcode;
                                                                try {
                                                                    Object[] callArgs = {workerToken};
                                                                    Object[] classOut;
                                                                    decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38],
                                                                            classOut = new Object[1]);
                                                                    Class converterClass = Class.forName((String) classOut[0]);
                                                                    Object[] nameOut;
                                                                    decryptNameTable((byte) (stringTable2[3452] - 1), (short) 116, (short) stringTable2[6],
                                                                            nameOut = new Object[1]);
                                                                    String methodName = (String) nameOut[0];
                                                                    Class[] paramTypes = new Class[1];
                                                                    Object[] paramOut;
                                                                    decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2],
                                                                            paramOut = new Object[1]);
                                                                    paramTypes[0] = Class.forName((String) paramOut[0]);
                                                                    // Same two-step token conversion as the outer
                                                                    // program: a static one-argument method produces a
                                                                    // boxed value, then a no-argument method on it
                                                                    // yields the Integer opcode.
                                                                    Object boxed = converterClass.getMethod(methodName, paramTypes).invoke(null, callArgs);
                                                                    Object[] valueClassOut;
                                                                    decryptNameTable((byte) stringTable2[2902], (short) 100, (short) stringTable2[38],
                                                                            valueClassOut = new Object[1]);
                                                                    Class valueClass = Class.forName((String) valueClassOut[0]);
                                                                    byte valueKey = (byte) (mask & 0x7f);
                                                                    Object[] valueNameOut;
                                                                    decryptNameTable(valueKey, (short) (valueKey << 1), (short) stringTable2[59],
                                                                            valueNameOut = new Object[1]);
                                                                    workerOpcode = (Integer) valueClass.getMethod((String) valueNameOut[0],
                                                                            null).invoke(boxed, null);
                                                                } catch (Throwable workerError) {
                                                                    workerFailure = workerError;
                                                                    // Leaves the worker token loop, so the worker never
                                                                    // starts dispatch and goes straight to the
                                                                    // cause-unwrapping tail.
                                                                    break;
                                                                }
                                                                workerCode[workerSlot] = workerOpcode;
                                                                workerIndex++;
                                                                continue;
                                                            }
                                                            // Worker execution starts at index 0 of workerCode.
                                                            int workerPc = 0;
                                                            while (true) {
                                                                // No try surrounds this loop. Exceptions from read,
                                                                // array bounds or casts go straight to the lambda's
                                                                // outer catch, with no handler ranges and no cause
                                                                // unwrapping. Only cases that catch reflective
                                                                // failures route them through workerFailure.
                                                                switch (worker.read(workerCode[workerPc++])) {
                                                                    // Unconditional jumps to indices 1 and 89
                                                                    // respectively.
                                                                    case -33:
                                                                        workerPc = 1;
                                                                        continue;
                                                                    case -32:
                                                                        workerPc = 89;
                                                                        continue;
                                                                    // Zero test after read(10): zero jumps to 88, and
                                                                    // nonzero continues at the next index.
                                                                    case -31:
                                                                        {
                                                                            worker.read(10);
                                                                            if (worker.value == 0) {
                                                                                workerPc = 88;
                                                                            }
                                                                            continue;
                                                                        }
                                                                    // Unconditional jumps to indices 67 and 79
                                                                    // respectively.
                                                                    case -30:
                                                                        workerPc = 67;
                                                                        continue;
                                                                    case -29:
                                                                        workerPc = 79;
                                                                        continue;
                                                                    // Zero test after read(10): zero jumps to 78, and
                                                                    // nonzero continues in sequence.
                                                                    case -28:
                                                                        {
                                                                            worker.read(10);
                                                                            if (worker.value == 0) {
                                                                                workerPc = 78;
                                                                            }
                                                                            continue;
                                                                        }
                                                                    // Stores one int operand into the shared static
                                                                    // savedValue. An outer -12 that runs afterwards
                                                                    // hands back this worker value instead of the one
                                                                    // stored by the outer -19.
                                                                    case -27:
                                                                        {
                                                                            worker.mode = 1;
                                                                            worker.read(7);
                                                                            worker.read(8);
                                                                            savedValue = worker.value;
                                                                            continue;
                                                                        }
                                                                    // Hands back the shared lastValue, which only the
                                                                    // outer -13 writes in the shown code. It therefore
                                                                    // depends on the outer program having run that store
                                                                    // first, and otherwise yields 0.
                                                                    case -26:
                                                                        {
                                                                            worker.mode = lastValue;
                                                                            worker.read(1);
                                                                            continue;
                                                                        }
                                                                    // Normal end of the Runnable: run returns and skips
                                                                    // the failure tail.
                                                                    case -25:
                                                                        return;
                                                                    // Unconditional jumps to indices 80 and 69
                                                                    // respectively.
                                                                    case -24:
                                                                        workerPc = 80;
                                                                        continue;
                                                                    case -23:
                                                                        workerPc = 69;
                                                                        continue;
                                                                    // Reads a static field reflectively: get(null)
                                                                    // requires the field to be static. There is no local
                                                                    // catch, so a missing class or field propagates
                                                                    // directly to the lambda's outer catch without being
                                                                    // unwrapped.
                                                                    case -22:
                                                                        {
                                                                            Object[] classOut;
                                                                            decryptNameTable((byte) (mask & 0x77),
                                                                                    (short) 3218, (short) stringTable2[2],
                                                                                    classOut = new Object[1]);
                                                                            Class targetClass = Class.forName((String) classOut[0]);
                                                                            byte fieldKey = (byte) stringTable2[3476];
                                                                            Object[] fieldOut;
                                                                            decryptNameTable(fieldKey, (short) (fieldKey | 0xc80), (short) stringTable2[45],
                                                                                    fieldOut = new Object[1]);
                                                                            // The field value, whatever its type, becomes result
                                                                            // and is handed over with read(24).
                                                                            worker.result = targetClass.getField((String) fieldOut[0]).get(null);
                                                                            worker.read(24);
                                                                            continue;
                                                                        }
                                                                    // Hands an empty string over as result. Opcodes -17,
                                                                    // -13 and -4 do the same.
                                                                    case -21:
                                                                        {
                                                                            worker.result = "";
                                                                            worker.read(24);
                                                                            continue;
                                                                        }
                                                                    // Calls a static no-argument method and hands its
                                                                    // Integer result back as an int through mode and
                                                                    // read(1). A failure is recorded in workerFailure,
                                                                    // and the break leaves the switch.
                                                                    case -20:
                                                                        {
                                                                            int intResult;
                                                                            try {
                                                                                Object[] classOut;
                                                                                decryptNameTable((byte) (mask & 0x77),
                                                                                        (short) 2823, (short) stringTable2[2953],
                                                                                        classOut = new Object[1]);
                                                                                Class targetClass = Class.forName((String) classOut[0]);
                                                                                Object[] nameOut;
                                                                                decryptNameTable((byte) -stringTable2[3256], (short) 3196,
                                                                                        (short) stringTable2[313], nameOut = new Object[1]);
                                                                                intResult = (Integer) targetClass.getMethod((String) nameOut[0],
                                                                                        null).invoke(null, null);
                                                                            } catch (Throwable workerError) {
                                                                                workerFailure = workerError;
                                                                                // This break leaves the switch, not the loop. The
                                                                                // break after the switch then leaves the dispatch
                                                                                // loop, and the one after that leaves the token
                                                                                // loop, so control reaches the worker failure tail.
                                                                                break;
                                                                            }
                                                                            worker.mode = intResult;
                                                                            worker.read(1);
                                                                            continue;
                                                                        }
                                                                    // Reads one int operand and passes it to a static
                                                                    // method declared with an int parameter. The
                                                                    // Object[] slot holds the boxed argument, which
                                                                    // invoke unboxes, and the Integer result goes back
                                                                    // through mode and read(1).
                                                                    case -19:
                                                                        {
                                                                            worker.mode = 1;
                                                                            worker.read(7);
                                                                            worker.read(8);
                                                                            int argument = worker.value;
                                                                            int intResult;
                                                                            try {
                                                                                Object[] callArgs = {argument};
                                                                                Object[] classOut;
                                                                                decryptNameTable((byte) (mask & 0x77),
                                                                                        (short) 3075, (short) stringTable2[125],
                                                                                        classOut = new Object[1]);
                                                                                Class targetClass = Class.forName((String) classOut[0]);
                                                                                Object[] nameOut;
                                                                                decryptNameTable((byte) -stringTable2[3256], (short) 3103, (short) stringTable2[6],
                                                                                        nameOut = new Object[1]);
                                                                                intResult = (Integer) targetClass.getMethod((String) nameOut[0],
                                                                                        int.class).invoke(null, callArgs);
                                                                            } catch (Throwable workerError) {
                                                                                workerFailure = workerError;
                                                                                break;
                                                                            }
                                                                            worker.mode = intResult;
                                                                            worker.read(1);
                                                                            continue;
                                                                        }
                                                                    // Hands the current value of
                                                                    // JalvoLiaSDKInternal.sharedState over as result. It
                                                                    // is read at dispatch time, so a change made to it
                                                                    // between steps is visible to the next -18.
                                                                    case -18:
                                                                        {
                                                                            worker.result = JalvoLiaSDKInternal.sharedState;
                                                                            worker.read(24);
                                                                            continue;
                                                                        }
                                                                    case -17:
                                                                        {
                                                                            worker.result = "";
                                                                            worker.read(24);
                                                                            continue;
                                                                        }
                                                                    // Sets mode to 2 and reads two int operands in
                                                                    // order. They are passed as first and second to a
                                                                    // static method taking two ints. Filling callArgs[1]
                                                                    // before callArgs[0] does not change that order.
                                                                    case -16:
                                                                        {
                                                                            worker.mode = 2;
                                                                            worker.read(7);
                                                                            worker.read(8);
                                                                            int first = worker.value;
                                                                            worker.read(8);
                                                                            int second = worker.value;
                                                                            long longResult;
                                                                            try {
                                                                                Object[] callArgs = new Object[2];
                                                                                callArgs[1] = second;
                                                                                callArgs[0] = first;
                                                                                Object[] classOut;
                                                                                decryptNameTable((byte) (mask & 0x77),
                                                                                        (short) 3022, (short) stringTable2[113],
                                                                                        classOut = new Object[1]);
                                                                                Class targetClass = Class.forName((String) classOut[0]);
                                                                                Object[] nameOut;
                                                                                decryptNameTable((byte) -stringTable2[3256], (short) 23976,
                                                                                        (short) stringTable2[302], nameOut = new Object[1]);
                                                                                longResult = (Long) targetClass.getMethod((String) nameOut[0],
                                                                                        int.class, int.class).invoke(null, callArgs);
                                                                            } catch (Throwable workerError) {
                                                                                workerFailure = workerError;
                                                                                break;
                                                                            }
                                                                            // A long result is handed back through longValue and
                                                                            // read(21), unlike int results, which use mode and
                                                                            // read(1).
                                                                            worker.longValue = longResult;
                                                                            worker.read(21);
                                                                            continue;
                                                                        }
                                                                    // Same two-int operand read as -16, but the static
                                                                    // method returns an Integer, which goes back through
                                                                    // mode and read(1).
                                                                    case -15:
                                                                        {
                                                                            worker.mode = 2;
                                                                            worker.read(7);
                                                                            worker.read(8);
                                                                            int first = worker.value;
                                                                            worker.read(8);
                                                                            int second = worker.value;
                                                                            int intResult;
                                                                            try {
                                                                                Object[] callArgs = new Object[2];
                                                                                callArgs[1] = second;
                                                                                callArgs[0] = first;
                                                                                Object[] classOut;
                                                                                decryptNameTable((byte) (mask & 0x77),
                                                                                        (short) 285, (short) stringTable2[38],
                                                                                        classOut = new Object[1]);
                                                                                Class targetClass = Class.forName((String) classOut[0]);
                                                                                Object[] nameOut;
                                                                                decryptNameTable((byte) stringTable2[3257], (short) 17582,
                                                                                        (short) stringTable2[346], nameOut = new Object[1]);
                                                                                intResult = (Integer) targetClass.getMethod((String) nameOut[0],
                                                                                        int.class, int.class).invoke(null, callArgs);
                                                                            } catch (Throwable workerError) {
                                                                                workerFailure = workerError;
                                                                                break;
                                                                            }
                                                                            worker.mode = intResult;
                                                                            worker.read(1);
                                                                            continue;
                                                                        }
                                                                    // Reads one reference operand and calls a
                                                                    // no-argument instance method on it. A null receiver
                                                                    // makes invoke throw NullPointerException, which is
                                                                    // recorded as workerFailure and stops the worker.
                                                                    case -14:
                                                                        {
                                                                            worker.mode = 1;
                                                                            worker.read(7);
                                                                            worker.read(25);
                                                                            Object receiver = worker.ref;
                                                                            Object property;
                                                                            try {
                                                                                Object[] classOut;
                                                                                decryptNameTable((byte) (mask & 0x77),
                                                                                        (short) 3266, (short) stringTable2[313],
                                                                                        classOut = new Object[1]);
                                                                                Class targetClass = Class.forName((String) classOut[0]);
                                                                                Object[] nameOut;
                                                                                decryptNameTable((byte) -stringTable2[3256], (short) 3288, (short) stringTable2[19],
                                                                                        nameOut = new Object[1]);
                                                                                property = targetClass.getMethod((String) nameOut[0], null)
                                                                                        .invoke(receiver, null);
                                                                            } catch (Throwable workerError) {
                                                                                workerFailure = workerError;
                                                                                break;
                                                                            }
                                                                            worker.result = property;
                                                                            worker.read(24);
                                                                            continue;
                                                                        }
                                                                    case -13:
                                                                        {
                                                                            worker.result = "";
                                                                            worker.read(24);
                                                                            continue;
                                                                        }
                                                                    // Static no-argument method returning a Long. The
                                                                    // value goes back through longValue and read(21).
                                                                    case -12:
                                                                        {
                                                                            long longResult;
                                                                            try {
                                                                                Object[] classOut;
                                                                                decryptNameTable((byte) (mask & 0x77),
                                                                                        (short) 2823, (short) stringTable2[2953],
                                                                                        classOut = new Object[1]);
                                                                                Class targetClass = Class.forName((String) classOut[0]);
                                                                                Object[] nameOut;
                                                                                decryptNameTable((byte) -stringTable2[3256], (short) 23952,
                                                                                        (short) stringTable2[302], nameOut = new Object[1]);
                                                                                longResult = (Long) targetClass.getMethod((String) nameOut[0],
                                                                                        null).invoke(null, null);
                                                                            } catch (Throwable workerError) {
                                                                                workerFailure = workerError;
                                                                                break;
                                                                            }
                                                                            worker.longValue = longResult;
                                                                            worker.read(21);
                                                                            continue;
                                                                        }
                                                                    // The int operand is narrowed to char, keeping only
                                                                    // its low 16 bits. For example, 65601 (0x10041)
                                                                    // becomes 0x0041 (65) before being passed to a
                                                                    // static method declared with a char parameter.
                                                                    case -11:
                                                                        {
                                                                            worker.mode = 1;
                                                                            worker.read(7);
                                                                            worker.read(8);
                                                                            char character = (char) worker.value;
                                                                            char charResult;
                                                                            try {
                                                                                Object[] callArgs = {character};
                                                                                Object[] classOut;
                                                                                decryptNameTable((byte) (mask & 0x77),
                                                                                        (short) 3441, (short) stringTable2[125],
                                                                                        classOut = new Object[1]);
                                                                                Class targetClass = Class.forName((String) classOut[0]);
                                                                                Object[] nameOut;
                                                                                decryptNameTable((byte) -stringTable2[3256], (short) 3469, (short) stringTable2[76],
                                                                                        nameOut = new Object[1]);
                                                                                charResult = (Character) targetClass.getMethod((String) nameOut[0],
                                                                                        char.class).invoke(null, callArgs);
                                                                            } catch (Throwable workerError) {
                                                                                workerFailure = workerError;
                                                                                break;
                                                                            }
                                                                            // The Character result unboxes and widens to an int
                                                                            // from 0 to 65535 in mode before read(1) hands it
                                                                            // back.
                                                                            worker.mode = charResult;
                                                                            worker.read(1);
                                                                            continue;
                                                                        }
                                                                    // Reads two reference operands in order and casts
                                                                    // each to String before calling ax. A non-String ref
                                                                    // throws ClassCastException, which propagates
                                                                    // uncaught out of the loop. Any return value of ax
                                                                    // is dropped, and nothing is handed back.
                                                                    case -10:
                                                                        {
                                                                            worker.mode = 2;
                                                                            worker.read(7);
                                                                            worker.read(25);
                                                                            String first = (String) worker.ref;
                                                                            worker.read(25);
                                                                            ax(first, (String) worker.ref);
                                                                            continue;
                                                                        }
                                                                    // Reads an int[] reference and then an int, and
                                                                    // passes both to decryptBlocks. Its String output,
                                                                    // returned through the one-element array, becomes
                                                                    // result.
                                                                    case -9:
                                                                        {
                                                                            worker.mode = 2;
                                                                            worker.read(7);
                                                                            worker.read(25);
                                                                            int[] blocks = (int[]) worker.ref;
                                                                            worker.read(8);
                                                                            Object[] decoded;
                                                                            decryptBlocks(blocks, worker.value, decoded = new Object[1]);
                                                                            worker.result = (String) decoded[0];
                                                                            worker.read(24);
                                                                            continue;
                                                                        }
                                                                    // Another static no-argument method returning
                                                                    // Integer, handed back through mode and read(1).
                                                                    // Only the decoded method name differs from -20, -3
                                                                    // and -2.
                                                                    case -8:
                                                                        {
                                                                            int intResult;
                                                                            try {
                                                                                Object[] classOut;
                                                                                decryptNameTable((byte) (mask & 0x77),
                                                                                        (short) 2823, (short) stringTable2[2953],
                                                                                        classOut = new Object[1]);
                                                                                Class targetClass = Class.forName((String) classOut[0]);
                                                                                Object[] nameOut;
                                                                                decryptNameTable((byte) -stringTable2[3256], (short) 3417, (short) stringTable2[2],
                                                                                        nameOut = new Object[1]);
                                                                                intResult = (Integer) targetClass.getMethod((String) nameOut[0],
                                                                                        null).invoke(null, null);
                                                                            } catch (Throwable workerError) {
                                                                                workerFailure = workerError;
                                                                                break;
                                                                            }
                                                                            worker.mode = intResult;
                                                                            worker.read(1);
                                                                            continue;
                                                                        }
                                                                    // Hands a new empty int[] over as result, for
                                                                    // example as an input for a later -9.
                                                                    case -7:
                                                                        {
                                                                            worker.result = new int[]{};
                                                                            worker.read(24);
                                                                            continue;
                                                                        }
                                                                    // Reads one reference operand and calls a
                                                                    // no-argument instance method on it. Its class is
                                                                    // decoded from the same arguments as the class used
                                                                    // to split program strings.
                                                                    case -6:
                                                                        {
                                                                            worker.mode = 1;
                                                                            worker.read(7);
                                                                            worker.read(25);
                                                                            Object receiver = worker.ref;
                                                                            Object property;
                                                                            try {
                                                                                Object[] classOut;
                                                                                decryptNameTable((byte) stringTable2[2902], (short) 81, (short) stringTable2[2],
                                                                                        classOut = new Object[1]);
                                                                                Class targetClass = Class.forName((String) classOut[0]);
                                                                                Object[] nameOut;
                                                                                // This key is also mask & 0x7f, so it lies in 0 to
                                                                                // 127, with a fixed 359 as the second argument.
                                                                                decryptNameTable((byte) (mask & 0x7f),
                                                                                        (short) 359, (short) stringTable2[35],
                                                                                        nameOut = new Object[1]);
                                                                                property = targetClass.getMethod((String) nameOut[0], null)
                                                                                        .invoke(receiver, null);
                                                                            } catch (Throwable workerError) {
                                                                                workerFailure = workerError;
                                                                                break;
                                                                            }
                                                                            worker.result = property;
                                                                            worker.read(24);
                                                                            continue;
                                                                        }
                                                                    // Sets mode to 3 and reads three operands in a fixed
                                                                    // order: an int narrowed to byte, an int, then a
                                                                    // String reference. For example, an int of 300
                                                                    // becomes byte 44, since only the low 8 bits are
                                                                    // kept.
                                                                    case -5:
                                                                        {
                                                                            worker.mode = 3;
                                                                            worker.read(7);
                                                                            worker.read(8);
                                                                            byte first = (byte) worker.value;
                                                                            worker.read(8);
                                                                            int second = worker.value;
                                                                            worker.read(25);
                                                                            Object[] decoded;
                                                                            // decryptChars returns its String through the
                                                                            // one-element array, and that String becomes result.
                                                                            decryptChars(first, second, (String) worker.ref,
                                                                                    decoded = new Object[1]);
                                                                            worker.result = (String) decoded[0];
                                                                            worker.read(24);
                                                                            continue;
                                                                        }
                                                                    case -4:
                                                                        {
                                                                            worker.result = "";
                                                                            worker.read(24);
                                                                            continue;
                                                                        }
                                                                    // Static no-argument Integer methods, handed back
                                                                    // through mode and read(1). Each call decodes its
                                                                    // own method name.
                                                                    case -3:
                                                                        {
                                                                            int intResult;
                                                                            try {
                                                                                Object[] classOut;
                                                                                decryptNameTable((byte) (mask & 0x77),
                                                                                        (short) 2823, (short) stringTable2[2953],
                                                                                        classOut = new Object[1]);
                                                                                Class targetClass = Class.forName((String) classOut[0]);
                                                                                Object[] nameOut;
                                                                                decryptNameTable((byte) -stringTable2[3256], (short) 3000,
                                                                                        (short) stringTable2[313], nameOut = new Object[1]);
                                                                                intResult = (Integer) targetClass.getMethod((String) nameOut[0],
                                                                                        null).invoke(null, null);
                                                                            } catch (Throwable workerError) {
                                                                                workerFailure = workerError;
                                                                                break;
                                                                            }
                                                                            worker.mode = intResult;
                                                                            worker.read(1);
                                                                            continue;
                                                                        }
                                                                    case -2:
                                                                        {
                                                                            int intResult;
                                                                            try {
                                                                                Object[] classOut;
                                                                                decryptNameTable((byte) (mask & 0x77),
                                                                                        (short) 2823, (short) stringTable2[2953],
                                                                                        classOut = new Object[1]);
                                                                                Class targetClass = Class.forName((String) classOut[0]);
                                                                                Object[] nameOut;
                                                                                decryptNameTable((byte) -stringTable2[3256], (short) 9929, (short) stringTable2[29],
                                                                                        nameOut = new Object[1]);
                                                                                intResult = (Integer) targetClass.getMethod((String) nameOut[0],
                                                                                        null).invoke(null, null);
                                                                            } catch (Throwable workerError) {
                                                                                workerFailure = workerError;
                                                                                break;
                                                                            }
                                                                            worker.mode = intResult;
                                                                            worker.read(1);
                                                                            continue;
                                                                        }
                                                                    // Unconditional jump to index 64.
                                                                    case -1:
                                                                        workerPc = 64;
                                                                        continue;
                                                                    // Codes without a case step to the next index.
                                                                    default:
                                                                        continue;
                                                                }
                                                                // Reached only when a case broke out of the switch
                                                                // after a reflective failure set workerFailure. This
                                                                // break ends the dispatch loop.
                                                                break;
                                                            }
                                                            // Leaves the worker token loop as well, so control
                                                            // falls out of the labeled block into the tail with
                                                            // workerFailure assigned.
                                                            break;
                                                        }
                                                    }
                                                    // invoke wraps exceptions thrown by the called
                                                    // method in InvocationTargetException. Throwing the
                                                    // cause surfaces the original exception. Failures
                                                    // with no cause, such as NoSuchMethodException, are
                                                    // thrown as they are.
                                                    Throwable workerCause = workerFailure.getCause();
                                                    if (workerCause != null) {
                                                        throw workerCause;
                                                    }
                                                    throw workerFailure;
                                                } catch (Throwable unchecked) {
                                                    // Everything thrown inside the Runnable, checked or
                                                    // not, passes through rethrow$, and whatever it
                                                    // returns is thrown.
                                                    throw rethrow$(unchecked);
                                                }
                                            };
                                            // The newly built Runnable, stored in result, is
                                            // handed over here. It has not run yet.
                                            interpreter.read(24);
                                            continue;
                                        }
                                    // Reads one reference operand and calls a no-argument instance
                                    // method on it. Its class and the second numeric argument
                                    // match worker opcode -14, but the method name is decoded from
                                    // different arguments.
                                    case -7:
                                        {
                                            interpreter.mode = 1;
                                            interpreter.read(7);
                                            interpreter.read(25);
                                            Object receiver = interpreter.ref;
                                            Object property;
                                            try {
                                                Object[] classOut;
                                                decryptNameTable((byte) (mask & 0x77), (short) 3266, (short) stringTable2[313],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decryptNameTable((byte) -stringTable2[3256], (short) 10009, (short) stringTable2[346], nameOut = new Object[1]);
                                                property = targetClass.getMethod((String) nameOut[0], null).invoke(receiver, null);
                                            } catch (Throwable reflectionError) {
                                                // Unlike worker failures, this unwrapped exception
                                                // is thrown into the outer dispatch catch. It
                                                // resumes at a handler position when -7 sits at an
                                                // index inside the handler ranges, and is rethrown
                                                // otherwise.
                                                Throwable cause = reflectionError.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw reflectionError;
                                            }
                                            interpreter.result = property;
                                            interpreter.read(24);
                                            continue;
                                        }
                                    // Unconditional jumps to indices 17, 6 and 5 respectively.
                                    case -6:
                                        pc = 17;
                                        continue;
                                    case -5:
                                        pc = 6;
                                        continue;
                                    case -4:
                                        pc = 5;
                                        continue;
                                    // Zero test after read(324): zero jumps to 4, and nonzero
                                    // continues with the next opcode.
                                    case -3:
                                        {
                                            interpreter.read(324);
                                            if (interpreter.value == 0) {
                                                pc = 4;
                                            }
                                            continue;
                                        }
                                    // Hands JalvoLiaSDKInternal.sharedState over as result, as
                                    // worker opcode -18 does.
                                    case -2:
                                        {
                                            interpreter.result = JalvoLiaSDKInternal.sharedState;
                                            interpreter.read(24);
                                            continue;
                                        }
                                    // Unconditional jump to index 12.
                                    case -1:
                                        pc = 12;
                                        continue;
                                    // Codes without a case fall through to the next index.
                                    default:
                                        continue;
                                }
                            }
                        } catch (Throwable error) {
                            // Jump to the handler covering the failing position, or rethrow when none does.
                            if (--pc >= 29 && pc < 33) {
                                // The decrement turns pc back into the index of the opcode that
                                // failed, because the fetch had already advanced it. For example,
                                // a failure at index 30 leaves pc at 31, the decrement gives 30,
                                // and 30 lies in 29 to 32, so execution resumes at 27.
                                pc = 27;
                            } else {
                                // Failures at indices outside both ranges (below 45 or 50 and
                                // above, outside 29 to 32) leave the dispatch loop. For example,
                                // index 33 is rethrown, and index 50 is rethrown too, because the
                                // upper bound is exclusive.
                                if (pc < 45 || pc >= 50) {
                                    throw error;
                                }
                                // Failures at indices 45 to 49 resume at 43. For example, a
                                // failure at 47 leaves pc at 48, the decrement gives 47, and
                                // execution continues at 43.
                                pc = 43;
                            }
                            // The caught exception is handed to the interpreter as result through
                            // read(40) before the loop retries at the handler index. The program
                            // at that index can then inspect or rethrow it, as -17 does.
                            interpreter.result = error;
                            interpreter.read(40);
                        }
                    }
                }
            }
            // Reached only after a split or token conversion failure. A cause from
            // InvocationTargetException is thrown in place of the wrapper, and any other failure
            // is thrown as is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable unchecked) {
            // Every exception from runScript, including a rethrown dispatch failure, passes
            // through rethrow$, and its return value is thrown. That is how checked exceptions
            // leave a method that declares none.
            throw rethrow$(unchecked);
        }
    }
}
