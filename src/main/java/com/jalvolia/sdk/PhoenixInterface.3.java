/*
 * Runs small int instruction programs on a VmState from two static entry points, one of which
 * holds the class lock. Each entry point gets a target string and an argument string from
 * decryptNameTable. It reflectively invokes a method on the target to get an array, then turns
 * every element into an int through two more reflective calls. The int array is fed one value at a
 * time to VmState.execute, whose negative return codes make the loop jump, branch on
 * vmState.result, move values between the VM and the static fields, call helpers, or return.
 * Failures leave through rethrowUnchecked, unwrapped to their cause when they have one.
 */
package com.jalvolia.sdk;

public final class PhoenixInterface {
    private static boolean initialized;
    /**
     * Set by the synchronized interpreter on return code -8: true when vmState.result is nonzero
     * after opcodes 7 and 8 run with operand 1.
     */
    private static boolean enabled;
    private static int[] lookupTable;
    /**
     * Written from vmState.result on return code -7 (or -13 in the synchronized interpreter),
     * after opcodes 7 and 8 run with operand 1.
     */
    private static int lastValue;
    /**
     * Passed into the VM as the operand of opcode 1 on return code -6 (or -12 in the synchronized
     * interpreter).
     */
    private static int savedValue;
    private static int counter;
    /**
     * Byte table read at fixed indices, such as 2, 5, 38 and 2902, to supply the byte and short
     * arguments for every decryptNameTable call below.
     */
    private static final byte[] constants;
    /**
     * Only its low seven bits are used, as a key byte in the range 0..127.
     */
    private static final int constantSeed;

    enum Status { ERROR, FAILED, SUCCESS }

    /**
     * Named outcome codes; SUCCESS is declared first, so its ordinal is 0.
     */
    enum ResultCode { SUCCESS, UNKNOWN_ERROR, DEVICE_SPECIFIC_ERROR, INVALID_DOMAIN, INVALID_APP_ID, CAMERA_PERMISSIONS_DENIED, LANDSCAPE_MODE_NOT_ALLOWED, REVERSE_PORTRAIT_MODE_NOT_ALLOWED, LOCKOUT, CONTEXT_SWITCH, EVENTS_PAUSED, ON_DEVICE_RETRY, CANCEL, ABORT_ON_CATASTROPHIC_ERROR, SESSION_WAS_NOT_DISMISSED_BY_SDK, SESSION_TOKEN_REFRESH, RESPONSE_BLOB_ERROR, TIMEOUT }

    /**
     * Decodes one program into an int array and runs it until execute returns -5. Any other exit
     * is an exception, which is rethrown unchecked.
     */
    static void runInterpreter() {
        try {
            VmState vmState = new VmState();
            Object[] targetOut;
            // decryptNameTable hands back its string in slot 0 of the one-element array passed as
            // its fourth argument, so each call here allocates a fresh holder and reads slot 0
            // straight after.
            decryptNameTable((byte) constants[46], (short) 3522, (short) 120, targetOut = new Object[1]);
            String target = (String) targetOut[0];
            byte argumentKey = (byte) constants[5];
            Object[] argumentOut;
            // The key byte is both the first and the third argument, and the second is derived
            // from it by OR with 0x51. For example, key 0x20 gives 0x71 = 113. A negative key
            // stays negative, because the byte is sign-extended before the OR.
            decryptNameTable(argumentKey, (short) (argumentKey | 0x51), (short) constants[5], argumentOut = new Object[1]);
            String argument = (String) argumentOut[0];
            Throwable failure;
            decode: {
                // Reflectively split the encoded program into its elements.
                Object[] parts;
                try {
                    Object[] invokeArgs = {argument};
                    Object[] classNameOut;
                    // The resolved class is the one whose method splits the target. The parameter
                    // type below is resolved with the same three arguments as this lookup.
                    decryptNameTable((byte) constants[2902], (short) 81, (short) constants[2], classNameOut = new Object[1]);
                    Class targetClass = Class.forName((String) classNameOut[0]);
                    Object[] methodNameOut;
                    decryptNameTable((byte) (constants[330] + 1), (short) 96, (short) constants[45], methodNameOut = new Object[1]);
                    String methodName = (String) methodNameOut[0];
                    Class[] parameterTypes = new Class[1];
                    Object[] parameterTypeOut;
                    decryptNameTable((byte) constants[2902], (short) 81, (short) constants[2], parameterTypeOut = new Object[1]);
                    parameterTypes[0] = Class.forName((String) parameterTypeOut[0]);
                    // The method is invoked with the target string as receiver and the argument
                    // string as its one parameter. A result that is not an Object[] raises
                    // ClassCastException, which is caught below like any reflective failure.
                    parts = (Object[]) targetClass.getMethod(methodName, parameterTypes).invoke(target, invokeArgs);
                } catch (Throwable thrown) {
                    // Recording the failure and leaving the labelled block skips both conversion
                    // and execution and goes straight to the rethrow after the block.
                    failure = thrown;
                    break decode;
                }
                Object[] partArray = parts;
                // Convert each element to one int instruction.
                int[] instructions = new int[partArray.length];
                int index = 0;
                while (true) {
                    if (index < partArray.length) {
                        // The index is copied before the try, so the store after a successful
                        // conversion uses the position that was read.
                        int slot = index;
                        Object part = partArray[index];
                        int intValue;
                        try {
                            Object[] convertArgs = {part};
                            Object[] converterClassOut;
                            decryptNameTable((byte) constants[2902], (short) 100, (short) constants[38], converterClassOut = new Object[1]);
                            Class converterClass = Class.forName((String) converterClassOut[0]);
                            Object[] converterNameOut;
                            decryptNameTable((byte) (constants[3452] - 1), (short) 116, (short) constants[6], converterNameOut = new Object[1]);
                            String converterName = (String) converterNameOut[0];
                            Class[] parameterTypes = new Class[1];
                            Object[] parameterTypeOut;
                            decryptNameTable((byte) constants[2902], (short) 81, (short) constants[2], parameterTypeOut = new Object[1]);
                            parameterTypes[0] = Class.forName((String) parameterTypeOut[0]);
                            // A null receiver means the converter is invoked as a static method,
                            // taking the element as its single argument.
                            Object converted = converterClass.getMethod(converterName, parameterTypes).invoke(null, convertArgs);
                            Object[] valueClassOut;
                            decryptNameTable((byte) constants[2902], (short) 100, (short) constants[38], valueClassOut = new Object[1]);
                            // This class is resolved with the same arguments as the converter
                            // class, and its no-argument method is then called on the converted
                            // object. The Integer result is unboxed, so a null return throws
                            // NullPointerException inside the try.
                            Class valueClass = Class.forName((String) valueClassOut[0]);
                            // Masking to 0..127 keeps the byte non-negative, so the shift below
                            // yields 0..254. For example, a seed of 0x1C3 gives 0x43 = 67, and so
                            // 134.
                            byte seedByte = (byte) (PhoenixInterface.constantSeed & 0x7f);
                            Object[] valueMethodOut;
                            decryptNameTable(seedByte, (short) (seedByte << 1), (short) constants[59], valueMethodOut = new Object[1]);
                            intValue = (Integer) valueClass.getMethod((String) valueMethodOut[0], null).invoke(converted, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // This break leaves the conversion loop with failure set, so control
                            // falls through to the rethrow after the decode block instead of
                            // running a half-filled program.
                            break;
                        }
                        instructions[slot] = intValue;
                        index++;
                        continue;
                    }
                    // Execute the instruction stream.
                    int pc = 0;
                    while (true) {
                        // pc is advanced before execute runs, so a code with no jump continues at
                        // the next instruction, and every jump case simply overwrites pc.
                        switch (vmState.execute(instructions[pc++])) {
                            case -15:
                                pc = 33;
                                continue;
                            // Runs opcode 32 and branches on its result: 0 goes to instruction 30,
                            // and 1 or any other value goes to instruction 1.
                            case -14:
                                {
                                    vmState.execute(32);
                                    int nextPc;
                                    switch (vmState.result) {
                                        case 0:
                                            nextPc = 30;
                                            break;
                                        case 1:
                                            nextPc = 1;
                                            break;
                                        default:
                                            nextPc = 1;
                                            break;
                                    }
                                    pc = nextPc;
                                    continue;
                                }
                            case -13:
                                pc = 34;
                                continue;
                            case -12:
                                pc = 36;
                                continue;
                            // Opcode 14 acts as a test here: a result of 0 jumps to 29, and any
                            // other result falls through to the instruction after the one just
                            // run.
                            case -11:
                                {
                                    vmState.execute(14);
                                    if (vmState.result == 0) {
                                        pc = 29;
                                    }
                                    continue;
                                }
                            case -10:
                                pc = 8;
                                continue;
                            case -9:
                                pc = 18;
                                continue;
                            case -8:
                                {
                                    vmState.execute(14);
                                    if (vmState.result == 0) {
                                        pc = 17;
                                    }
                                    continue;
                                }
                            case -7:
                                {
                                    // Operand 1 is set before opcodes 7 and 8 run, and the value
                                    // left in result is copied to the static lastValue.
                                    vmState.operand = 1;
                                    vmState.execute(7);
                                    vmState.execute(8);
                                    lastValue = vmState.result;
                                    continue;
                                }
                            case -6:
                                {
                                    // The static savedValue enters the VM as the operand consumed
                                    // by opcode 1.
                                    vmState.operand = savedValue;
                                    vmState.execute(1);
                                    continue;
                                }
                            case -5:
                                // The only normal exit from the loop.
                                return;
                            case -4:
                                pc = 19;
                                continue;
                            case -3:
                                pc = 10;
                                continue;
                            case -2:
                                {
                                    // Same sequence as code -7, but the result is passed to as()
                                    // rather than stored.
                                    vmState.operand = 1;
                                    vmState.execute(7);
                                    vmState.execute(8);
                                    as(vmState.result);
                                    continue;
                                }
                            case -1:
                                pc = 4;
                                continue;
                            default:
                                // Return codes not listed here need no host action, and execution
                                // simply moves on to the next instruction.
                                continue;
                        }
                    }
                }
            }
            // Method.invoke wraps exceptions from the invoked method in InvocationTargetException,
            // so the cause is thrown when present, letting the original exception surface.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable unchecked) {
            // Every throwable, checked or not, is handed to rethrowUnchecked, and its result is
            // thrown so the catch block always ends abruptly.
            throw rethrowUnchecked(unchecked);
        }
    }

    /**
     * Same decode-and-run pipeline, but the target comes from different decryptNameTable arguments
     * and so gives a different program. Being static synchronized, it holds the PhoenixInterface
     * class lock for the whole run, so two callers cannot interleave on the static fields. Unlike
     * runInterpreter, it also routes some instruction faults to an in-program handler.
     */
    static synchronized void runInterpreterSynchronized() {
        try {
            VmState vmState = new VmState();
            Object[] targetOut;
            decryptNameTable((byte) constants[46], (short) 3642, (short) 222, targetOut = new Object[1]);
            String target = (String) targetOut[0];
            byte argumentKey = (byte) constants[5];
            Object[] argumentOut;
            // Same argument derivation as in runInterpreter: the key byte is reused, and the
            // second value is key | 0x51.
            decryptNameTable(argumentKey, (short) (argumentKey | 0x51), (short) constants[5], argumentOut = new Object[1]);
            String argument = (String) argumentOut[0];
            Throwable failure;
            decode: {
                // Reflectively split the encoded program into its elements.
                Object[] parts;
                try {
                    Object[] invokeArgs = {argument};
                    Object[] classNameOut;
                    decryptNameTable((byte) constants[2902], (short) 81, (short) constants[2], classNameOut = new Object[1]);
                    Class targetClass = Class.forName((String) classNameOut[0]);
                    Object[] methodNameOut;
                    decryptNameTable((byte) (constants[330] + 1), (short) 96, (short) constants[45], methodNameOut = new Object[1]);
                    String methodName = (String) methodNameOut[0];
                    Class[] parameterTypes = new Class[1];
                    Object[] parameterTypeOut;
                    decryptNameTable((byte) constants[2902], (short) 81, (short) constants[2], parameterTypeOut = new Object[1]);
                    parameterTypes[0] = Class.forName((String) parameterTypeOut[0]);
                    // As in runInterpreter, any failure here, including a non-array result, is
                    // recorded and skips straight to the rethrow.
                    parts = (Object[]) targetClass.getMethod(methodName, parameterTypes).invoke(target, invokeArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                Object[] partArray = parts;
                // Convert each element to one int instruction.
                int[] instructions = new int[partArray.length];
                int index = 0;
                while (true) {
                    if (index < partArray.length) {
                        int slot = index;
                        Object part = partArray[index];
                        int intValue;
                        try {
                            Object[] convertArgs = {part};
                            Object[] converterClassOut;
                            decryptNameTable((byte) constants[2902], (short) 100, (short) constants[38], converterClassOut = new Object[1]);
                            Class converterClass = Class.forName((String) converterClassOut[0]);
                            Object[] converterNameOut;
                            decryptNameTable((byte) (constants[3452] - 1), (short) 116, (short) constants[6], converterNameOut = new Object[1]);
                            String converterName = (String) converterNameOut[0];
                            Class[] parameterTypes = new Class[1];
                            Object[] parameterTypeOut;
                            decryptNameTable((byte) constants[2902], (short) 81, (short) constants[2], parameterTypeOut = new Object[1]);
                            parameterTypes[0] = Class.forName((String) parameterTypeOut[0]);
                            Object converted = converterClass.getMethod(converterName, parameterTypes).invoke(null, convertArgs);
                            Object[] valueClassOut;
                            decryptNameTable((byte) constants[2902], (short) 100, (short) constants[38], valueClassOut = new Object[1]);
                            Class valueClass = Class.forName((String) valueClassOut[0]);
                            byte seedByte = (byte) (PhoenixInterface.constantSeed & 0x7f);
                            Object[] valueMethodOut;
                            decryptNameTable(seedByte, (short) (seedByte << 1), (short) constants[59], valueMethodOut = new Object[1]);
                            // Unboxing a null Integer throws inside the try, so it is reported
                            // through failure like any other conversion error.
                            intValue = (Integer) valueClass.getMethod((String) valueMethodOut[0], null).invoke(converted, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Leaves the conversion loop with failure set, so the program never
                            // runs.
                            break;
                        }
                        instructions[slot] = intValue;
                        index++;
                        continue;
                    }
                    // Execute the instruction stream.
                    int pc = 0;
                    while (true) {
                        // The try sits inside the outer loop, so after a handled fault the inner
                        // loop resumes at the handler's pc instead of unwinding the method.
                        try {
                            while (true) {
                                switch (vmState.execute(instructions[pc++])) {
                                    case -30:
                                        pc = 58;
                                        continue;
                                    case -29:
                                        {
                                            // Branches on opcode 32's result: 32 goes to 16, 80
                                            // goes to 7, and any other value also goes to 16.
                                            vmState.execute(32);
                                            int nextPc;
                                            switch (vmState.result) {
                                                case 32:
                                                    nextPc = 16;
                                                    break;
                                                case 80:
                                                    nextPc = 7;
                                                    break;
                                                default:
                                                    nextPc = 16;
                                                    break;
                                            }
                                            pc = nextPc;
                                            continue;
                                        }
                                    case -28:
                                        pc = 53;
                                        continue;
                                    case -27:
                                        {
                                            // Here a result of 0 goes to 16, while 1 and every
                                            // other value go to 7.
                                            vmState.execute(32);
                                            int nextPc;
                                            switch (vmState.result) {
                                                case 0:
                                                    nextPc = 16;
                                                    break;
                                                case 1:
                                                    nextPc = 7;
                                                    break;
                                                default:
                                                    nextPc = 7;
                                                    break;
                                            }
                                            pc = nextPc;
                                            continue;
                                        }
                                    case -26:
                                        pc = 54;
                                        continue;
                                    case -25:
                                        pc = 56;
                                        continue;
                                    case -24:
                                        {
                                            // A zero result from opcode 14 jumps to 52; otherwise
                                            // execution continues with the next instruction.
                                            vmState.execute(14);
                                            if (vmState.result == 0) {
                                                pc = 52;
                                            }
                                            continue;
                                        }
                                    case -23:
                                        {
                                            // Opcode 26 runs first, then vmState.pending is thrown
                                            // as a Throwable. When the throwing instruction lies
                                            // in 48..52, the catch below sends it to the handler
                                            // at 46; otherwise it leaves the method.
                                            vmState.execute(26);
                                            throw (Throwable) vmState.pending;
                                        }
                                    case -22:
                                        pc = 1;
                                        continue;
                                    case -21:
                                        pc = 47;
                                        continue;
                                    case -20:
                                        {
                                            vmState.execute(14);
                                            if (vmState.result == 0) {
                                                pc = 45;
                                            }
                                            continue;
                                        }
                                    case -19:
                                        pc = 14;
                                        continue;
                                    case -18:
                                        pc = 37;
                                        continue;
                                    case -17:
                                        {
                                            vmState.execute(14);
                                            if (vmState.result == 0) {
                                                pc = 36;
                                            }
                                            continue;
                                        }
                                    case -16:
                                        pc = 5;
                                        continue;
                                    case -15:
                                        pc = 27;
                                        continue;
                                    case -14:
                                        {
                                            vmState.execute(14);
                                            if (vmState.result == 0) {
                                                pc = 26;
                                            }
                                            continue;
                                        }
                                    case -13:
                                        {
                                            vmState.operand = 1;
                                            vmState.execute(7);
                                            vmState.execute(8);
                                            lastValue = vmState.result;
                                            continue;
                                        }
                                    case -12:
                                        {
                                            vmState.operand = savedValue;
                                            vmState.execute(1);
                                            continue;
                                        }
                                    case -11:
                                        // The only normal exit from the synchronized interpreter.
                                        return;
                                    case -10:
                                        pc = 38;
                                        continue;
                                    case -9:
                                        pc = 28;
                                        continue;
                                    case -8:
                                        {
                                            // Same operand-1 sequence as code -13, but the result
                                            // is stored as a boolean: any nonzero value enables.
                                            vmState.operand = 1;
                                            vmState.execute(7);
                                            vmState.execute(8);
                                            enabled = vmState.result != 0;
                                            continue;
                                        }
                                    case -7:
                                        pc = 7;
                                        continue;
                                    case -6:
                                        // Calls al() with no VM input or output, then continues
                                        // with the next instruction.
                                        al();
                                        continue;
                                    case -5:
                                        pc = 59;
                                        continue;
                                    case -4:
                                        pc = 61;
                                        continue;
                                    case -3:
                                        {
                                            vmState.execute(14);
                                            if (vmState.result == 0) {
                                                pc = 4;
                                            }
                                            continue;
                                        }
                                    case -2:
                                        {
                                            // checkState's boolean enters the VM as 1 or 0, the
                                            // operand of opcode 1.
                                            vmState.operand = checkState() ? 1 : 0;
                                            vmState.execute(1);
                                            continue;
                                        }
                                    case -1:
                                        pc = 10;
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        } catch (Throwable thrown) {
                            // Faults raised by instructions 48..52 go to the handler at 46.
                            if (--pc >= 48 && pc < 53) {
                                pc = 46;
                                // The throwable is stored in vmState.caught before opcode 40 runs,
                                // so it is in place for that opcode.
                                vmState.caught = thrown;
                                vmState.execute(40);
                                continue;
                            }
                            // Faults outside the guarded range propagate to the outer catch and
                            // leave through rethrowUnchecked.
                            throw thrown;
                        }
                    }
                }
            }
            // Reached only when decoding or conversion failed. Reflective wrappers are replaced by
            // their cause when they have one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable unchecked) {
            throw rethrowUnchecked(unchecked);
        }
    }
}
