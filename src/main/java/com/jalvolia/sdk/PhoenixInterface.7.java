/*
 * Three static methods each build an int program at call time and run it on a new Interpreter to
 * produce one enum constant: a VerifyResult, an EnrollResult or an AuthResult. Each decodes a
 * source string and an argument string through decodeString and turns the source into an Object[]
 * by a reflective call. Each item becomes an int through two more reflective calls. A loop then
 * feeds program[pc++] to interp.execute and acts on the negative codes it returns: jumps,
 * branches, a throw, the final return, and reads or writes of the static fields lastValue and
 * savedValue, which all three methods share and which keep their values between calls.
 */
package com.jalvolia.sdk;

public final class PhoenixInterface {
   private static int[] lookupTable;
   /**
    * Written by code -13 in the first two dispatch loops from intResult, after opcodes 7 and 8 run
    * with operand 1, and read back by -7 in all three loops; a value stored in one call is what -7
    * sees in the next.
    */
   private static int lastValue;
   /**
    * Follows the same pattern as lastValue but is written by -8 and read by -12;
    * resolveEnrollResult writes it and never reads it, so its write only affects later calls of
    * the other two methods.
    */
   private static int savedValue;
   private static int counter;
   /**
    * Read only at fixed indexes, the highest being 3452, so it must hold at least 3453 bytes; each
    * byte is sign-extended when widened, so a stored -3 reaches decodeString as -3, not 253.
    */
   private static final byte[] stringTable2;
   /**
    * Only its low seven bits are used, giving a key from 0 to 127; for example a seed of 0x1A5
    * gives key 0x25 (37), and shifting that left gives a second argument of 74.
    */
   private static final int seed;

    enum Status {
        ERROR,
        FAILED,
        SUCCESS
    }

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

  // Decodes an instruction stream into ints and runs it on the interpreter to pick the result.
  static VerifyResult resolveSessionStatus() {
      // Every failure, whether from decoding, reflection, conversion or the program itself, ends
      // in the outer catch and is passed to rethrow$.
      try {
         // A new Interpreter each call means its operand and result fields start afresh, while
         // lastValue and savedValue carry over.
         Interpreter interp = new Interpreter();
         byte sourceKey = (byte) stringTable2[46];
         Object[] sourceOut;
         // The key byte is sign-extended before the OR, so key 0x12 gives 0x5112, while key -1
         // keeps all bits set and the short is -1.
         decodeString(sourceKey, (short) (sourceKey | 0x5100), (short) 147, sourceOut = new Object[1]);
         String source = (String) sourceOut[0];
         byte argumentKey = (byte) stringTable2[5];
         Object[] argumentOut;
         // For argumentKey 0x20 the second argument is 0x20 | 0x51 = 0x71.
         decodeString(argumentKey, (short) (argumentKey | 0x51), (short) stringTable2[5], argumentOut = new Object[1]);
         String argument = (String) argumentOut[0];
         Throwable failure;
         // Both the break out of this block and the break in the conversion loop reach the unwrap
         // code after it with failure set; the dispatch loop inside only leaves by return or
         // throw.
         decode: {
            Object[] parts;
            try {
               Object[] invokeArgs = {argument};
               Object[] receiverClassOut;
               decodeString((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], receiverClassOut = new Object[1]);
               // The receiver class and the single parameter type are decoded from identical
               // arguments, and the decoded method is invoked on the source string with the
               // argument string.
               Class receiverClass = Class.forName((String) receiverClassOut[0]);
               Object[] methodNameOut;
               decodeString((byte) (stringTable2[330] + 1), (short) 96, (short) stringTable2[45], methodNameOut = new Object[1]);
               String methodName = (String) methodNameOut[0];
               Class[] paramTypes = new Class[1];
               Object[] paramTypeOut;
               decodeString((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], paramTypeOut = new Object[1]);
               paramTypes[0] = Class.forName((String) paramTypeOut[0]);
               // A result that is not an Object[] raises ClassCastException here, which is caught
               // below like a reflective failure.
               parts = (Object[]) receiverClass.getMethod(methodName, paramTypes).invoke(source, invokeArgs);
            } catch (Throwable e) {
               // Method.invoke wraps an exception thrown by the called method in
               // InvocationTargetException, which the getCause step after this block unwraps.
               failure = e;
               break decode;
            }
            Object[] items = parts;
            // One int slot per item, so the decoded source fixes the program's length and the
            // range of valid pc values.
            int[] program = new int[items.length];
            int index = 0;
            while (true) {
               if (index < items.length) {
                  int slot = index;
                  Object item = items[index];
                  int intValue;
                  try {
                     // Each item passes through a static one-argument method on a decoded class,
                     // then through a no-argument method on the returned object, whose result must
                     // unbox as an Integer.
                     Object[] convertArgs = {item};
                     Object[] numberClassOut;
                     decodeString((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], numberClassOut = new Object[1]);
                     Class numberClass = Class.forName((String) numberClassOut[0]);
                     Object[] convertNameOut;
                     decodeString((byte) (stringTable2[3452] - 1), (short) 116, (short) stringTable2[6], convertNameOut = new Object[1]);
                     String convertName = (String) convertNameOut[0];
                     Class[] convertTypes = new Class[1];
                     Object[] convertTypeOut;
                     decodeString((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], convertTypeOut = new Object[1]);
                     convertTypes[0] = Class.forName((String) convertTypeOut[0]);
                     Object number = numberClass.getMethod(convertName, convertTypes).invoke(null, convertArgs);
                     Object[] valueClassOut;
                     decodeString((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], valueClassOut = new Object[1]);
                     Class valueClass = Class.forName((String) valueClassOut[0]);
                     byte valueKey = (byte) (PhoenixInterface.seed & 0x7f);
                     Object[] valueNameOut;
                     decodeString(valueKey, (short) (valueKey << 1), (short) stringTable2[59], valueNameOut = new Object[1]);
                     intValue = (Integer) valueClass.getMethod((String) valueNameOut[0], null).invoke(number, null);
                  } catch (Throwable e) {
                     failure = e;
                     // This break leaves the outer while loop, and nothing follows that loop
                     // inside the block, so control reaches the unwrap code with this failure.
                     break;
                  }
                  // Slots fill in order; if conversion fails part-way the program is never run.
                  program[slot] = intValue;
                  index++;
                  continue;
               }
               // Execution starts at slot 0 only once every slot holds its int.
               int pc = 0;
               while (true) {
                  try {
                     while (true) {
                        // pc is advanced before execute runs, so a bare continue steps to the next
                        // slot, and jump cases replace pc with an absolute index into this
                        // program.
                        switch (interp.execute(program[pc++])) {
                           case -19:
                              pc = 40;
                              continue;
                           case -18: {
                              // Runs opcode 32 and branches on intResult: 58 jumps to 11, while 3
                              // and every other value jump to 36.
                              interp.execute(32);
                              int target;
                              switch (interp.intResult) {
                                 case 3:
                                    target = 36;
                                    break;
                                 case 58:
                                    target = 11;
                                    break;
                                 default:
                                    target = 36;
                                    break;
                              }
                              pc = target;
                              continue;
                           }
                           case -17: {
                              // Throws whatever opcode 26 leaves in objectResult; a non-Throwable
                              // there raises ClassCastException instead, and either one goes to
                              // the catch below.
                              interp.execute(26);
                              throw (Throwable) interp.objectResult;
                           }
                           case -16:
                              pc = 41;
                              continue;
                           case -15:
                              pc = 43;
                              continue;
                           case -14: {
                              // After opcode 14, an intResult of zero jumps to 34; any other value
                              // carries on at the next slot.
                              interp.execute(14);
                              if (interp.intResult == 0) {
                                 pc = 34;
                              }
                              continue;
                           }
                           case -13: {
                              // Runs opcodes 7 and 8 with operand 1 and keeps the result in
                              // lastValue, where -7 in this call or a later one reads it.
                              interp.intOperand = 1;
                              interp.execute(7);
                              interp.execute(8);
                              lastValue = interp.intResult;
                              continue;
                           }
                           case -12: {
                              // Feeds the stored savedValue to opcode 1 as its operand.
                              interp.intOperand = savedValue;
                              interp.execute(1);
                              continue;
                           }
                           case -11:
                              pc = 1;
                              continue;
                           case -10:
                              pc = 24;
                              continue;
                           case -9: {
                              // After opcode 10, zero jumps to 23; otherwise execution falls
                              // through.
                              interp.execute(10);
                              if (interp.intResult == 0) {
                                 pc = 23;
                              }
                              continue;
                           }
                           case -8: {
                              // Same steps as -13, but the result goes to savedValue, which -12
                              // reads.
                              interp.intOperand = 1;
                              interp.execute(7);
                              interp.execute(8);
                              savedValue = interp.intResult;
                              continue;
                           }
                           case -7: {
                              // Feeds lastValue to opcode 1.
                              interp.intOperand = lastValue;
                              interp.execute(1);
                              continue;
                           }
                           case -6: {
                              // The only exit with a value: opcode 26 must leave a VerifyResult in
                              // objectResult, or the cast throws.
                              interp.execute(26);
                              return (VerifyResult) interp.objectResult;
                           }
                           case -5:
                              pc = 13;
                              continue;
                           case -4:
                              pc = 25;
                              continue;
                           case -3: {
                              // Gives the interpreter every VerifyResult constant in declaration
                              // order, so reordering that enum changes the array the program
                              // receives.
                              interp.objectOperand = VerifyResult.values();
                              interp.execute(24);
                              continue;
                           }
                           case -2: {
                              // The int from ap() becomes the operand of opcode 1.
                              interp.intOperand = ap();
                              interp.execute(1);
                              continue;
                           }
                           case -1:
                              pc = 7;
                              continue;
                           default:
                              // Any other return code, including every non-negative one, just
                              // steps to the next slot.
                              continue;
                        }
                     }
                  } catch (Throwable e) {
                     // Exceptions raised in this range are handed back to the program's handler.
                     if (--pc >= 37 && pc < 40) {
                        // Because pc was advanced before the throw, --pc gives the index of the
                        // failing instruction; indexes 37 to 39 resume at 35 after passing the
                        // exception to opcode 40, so a failure at slot 38 continues at 35, while
                        // one at 36 or 40 is rethrown.
                        pc = 35;
                        interp.objectOperand = e;
                        interp.execute(40);
                        continue;
                     }
                     // Outside that range the exception skips the getCause unwrap and goes
                     // straight to the outer catch.
                     throw e;
                  }
               }
            }
         }
         // Reached only after a decode or conversion failure; one level of cause is unwrapped so
         // the exception thrown inside an invoked method surfaces, and an exception without a
         // cause is thrown unchanged.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         // The method declares no checked exceptions, so every failure leaves through whatever
         // rethrow$ returns.
         throw rethrow$(thrown);
      }
   }

  /**
   * Repeats the decode, convert and dispatch steps of resolveSessionStatus with constant source
   * arguments 20884 and 107, its own jump targets, ar() as the operand source, and no catch around
   * the dispatch loop, so any exception from the program goes directly to the outer catch.
   */
  static EnrollResult resolveVerifyResult() {
      try {
         Interpreter interp = new Interpreter();
         Object[] sourceOut;
         decodeString((byte) stringTable2[46], (short) 20884, (short) 107, sourceOut = new Object[1]);
         String source = (String) sourceOut[0];
         byte argumentKey = (byte) stringTable2[5];
         Object[] argumentOut;
         decodeString(argumentKey, (short) (argumentKey | 0x51), (short) stringTable2[5], argumentOut = new Object[1]);
         String argument = (String) argumentOut[0];
         Throwable failure;
         decode: {
            Object[] parts;
            try {
               Object[] invokeArgs = {argument};
               Object[] receiverClassOut;
               decodeString((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], receiverClassOut = new Object[1]);
               Class receiverClass = Class.forName((String) receiverClassOut[0]);
               Object[] methodNameOut;
               decodeString((byte) (stringTable2[330] + 1), (short) 96, (short) stringTable2[45], methodNameOut = new Object[1]);
               String methodName = (String) methodNameOut[0];
               Class[] paramTypes = new Class[1];
               Object[] paramTypeOut;
               decodeString((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], paramTypeOut = new Object[1]);
               paramTypes[0] = Class.forName((String) paramTypeOut[0]);
               parts = (Object[]) receiverClass.getMethod(methodName, paramTypes).invoke(source, invokeArgs);
            } catch (Throwable e) {
               failure = e;
               break decode;
            }
            Object[] items = parts;
            int[] program = new int[items.length];
            int index = 0;
            while (true) {
               if (index < items.length) {
                  int slot = index;
                  Object item = items[index];
                  int intValue;
                  try {
                     Object[] convertArgs = {item};
                     Object[] numberClassOut;
                     decodeString((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], numberClassOut = new Object[1]);
                     Class numberClass = Class.forName((String) numberClassOut[0]);
                     Object[] convertNameOut;
                     decodeString((byte) (stringTable2[3452] - 1), (short) 116, (short) stringTable2[6], convertNameOut = new Object[1]);
                     String convertName = (String) convertNameOut[0];
                     Class[] convertTypes = new Class[1];
                     Object[] convertTypeOut;
                     decodeString((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], convertTypeOut = new Object[1]);
                     convertTypes[0] = Class.forName((String) convertTypeOut[0]);
                     Object number = numberClass.getMethod(convertName, convertTypes).invoke(null, convertArgs);
                     Object[] valueClassOut;
                     decodeString((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], valueClassOut = new Object[1]);
                     Class valueClass = Class.forName((String) valueClassOut[0]);
                     byte valueKey = (byte) (PhoenixInterface.seed & 0x7f);
                     Object[] valueNameOut;
                     decodeString(valueKey, (short) (valueKey << 1), (short) stringTable2[59], valueNameOut = new Object[1]);
                     intValue = (Integer) valueClass.getMethod((String) valueNameOut[0], null).invoke(number, null);
                  } catch (Throwable e) {
                     failure = e;
                     break;
                  }
                  program[slot] = intValue;
                  index++;
                  continue;
               }
               int pc = 0;
               while (true) {
                  // Jump targets index this method's own program, so codes shared with the first
                  // method go elsewhere: -4 jumps to 12 here, not 25.
                  switch (interp.execute(program[pc++])) {
                     case -16:
                        pc = 1;
                        continue;
                     case -15:
                        pc = 32;
                        continue;
                     case -14: {
                        // After opcode 14, an intResult of zero jumps to 31; otherwise execution
                        // falls through.
                        interp.execute(14);
                        if (interp.intResult == 0) {
                           pc = 31;
                        }
                        continue;
                     }
                     case -13: {
                        // Writes the same static lastValue the other methods read, so a run here
                        // changes what -7 feeds in on the next call of any of the three.
                        interp.intOperand = 1;
                        interp.execute(7);
                        interp.execute(8);
                        lastValue = interp.intResult;
                        continue;
                     }
                     case -12: {
                        interp.intOperand = savedValue;
                        interp.execute(1);
                        continue;
                     }
                     case -11:
                        pc = 10;
                        continue;
                     case -10:
                        pc = 23;
                        continue;
                     case -9: {
                        // After opcode 10, zero jumps to 22; otherwise execution falls through.
                        interp.execute(10);
                        if (interp.intResult == 0) {
                           pc = 22;
                        }
                        continue;
                     }
                     case -8: {
                        interp.intOperand = 1;
                        interp.execute(7);
                        interp.execute(8);
                        savedValue = interp.intResult;
                        continue;
                     }
                     case -7: {
                        interp.intOperand = lastValue;
                        interp.execute(1);
                        continue;
                     }
                     case -6: {
                        // Opcode 26 must leave an EnrollResult in objectResult, or the cast
                        // throws.
                        interp.execute(26);
                        return (EnrollResult) interp.objectResult;
                     }
                     case -5:
                        pc = 24;
                        continue;
                     case -4:
                        pc = 12;
                        continue;
                     case -3: {
                        // Gives the interpreter the EnrollResult constants in declaration order.
                        interp.objectOperand = EnrollResult.values();
                        interp.execute(24);
                        continue;
                     }
                     case -2: {
                        // The int from ar() becomes the operand of opcode 1.
                        interp.intOperand = ar();
                        interp.execute(1);
                        continue;
                     }
                     case -1:
                        pc = 6;
                        continue;
                     default:
                        continue;
                  }
               }
            }
         }
         // Unwraps one cause level exactly as in resolveSessionStatus.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

  /**
   * Repeats the same steps with codes -14 to -1, where both conditional cases test opcode 10 and
   * no case writes lastValue, so -7 reads whatever an earlier call of another method stored there,
   * or the field's starting value.
   */
  static AuthResult resolveEnrollResult() {
      try {
         Interpreter interp = new Interpreter();
         byte sourceKey = (byte) stringTable2[46];
         // Key 0 gives a mix of 0x51FE and a third argument of 0x51FE & 0x69 = 0x68, while key 1
         // gives 0x51FF and 0x69; only bits 0, 3, 5 and 6 of the mix reach the third argument.
         short sourceMix = (short) (sourceKey | 0x51fe);
         Object[] sourceOut;
         decodeString(sourceKey, sourceMix, (short) (sourceMix & 0x69), sourceOut = new Object[1]);
         String source = (String) sourceOut[0];
         byte argumentKey = (byte) stringTable2[5];
         Object[] argumentOut;
         decodeString(argumentKey, (short) (argumentKey | 0x51), (short) stringTable2[5], argumentOut = new Object[1]);
         String argument = (String) argumentOut[0];
         Throwable failure;
         decode: {
            Object[] parts;
            try {
               Object[] invokeArgs = {argument};
               Object[] receiverClassOut;
               decodeString((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], receiverClassOut = new Object[1]);
               Class receiverClass = Class.forName((String) receiverClassOut[0]);
               Object[] methodNameOut;
               decodeString((byte) (stringTable2[330] + 1), (short) 96, (short) stringTable2[45], methodNameOut = new Object[1]);
               String methodName = (String) methodNameOut[0];
               Class[] paramTypes = new Class[1];
               Object[] paramTypeOut;
               decodeString((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], paramTypeOut = new Object[1]);
               paramTypes[0] = Class.forName((String) paramTypeOut[0]);
               parts = (Object[]) receiverClass.getMethod(methodName, paramTypes).invoke(source, invokeArgs);
            } catch (Throwable e) {
               failure = e;
               break decode;
            }
            Object[] items = parts;
            int[] program = new int[items.length];
            int index = 0;
            while (true) {
               if (index < items.length) {
                  int slot = index;
                  Object item = items[index];
                  int intValue;
                  try {
                     Object[] convertArgs = {item};
                     Object[] numberClassOut;
                     decodeString((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], numberClassOut = new Object[1]);
                     Class numberClass = Class.forName((String) numberClassOut[0]);
                     Object[] convertNameOut;
                     decodeString((byte) (stringTable2[3452] - 1), (short) 116, (short) stringTable2[6], convertNameOut = new Object[1]);
                     String convertName = (String) convertNameOut[0];
                     Class[] convertTypes = new Class[1];
                     Object[] convertTypeOut;
                     decodeString((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], convertTypeOut = new Object[1]);
                     convertTypes[0] = Class.forName((String) convertTypeOut[0]);
                     Object number = numberClass.getMethod(convertName, convertTypes).invoke(null, convertArgs);
                     Object[] valueClassOut;
                     decodeString((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], valueClassOut = new Object[1]);
                     Class valueClass = Class.forName((String) valueClassOut[0]);
                     byte valueKey = (byte) (PhoenixInterface.seed & 0x7f);
                     Object[] valueNameOut;
                     decodeString(valueKey, (short) (valueKey << 1), (short) stringTable2[59], valueNameOut = new Object[1]);
                     intValue = (Integer) valueClass.getMethod((String) valueNameOut[0], null).invoke(number, null);
                  } catch (Throwable e) {
                     failure = e;
                     break;
                  }
                  program[slot] = intValue;
                  index++;
                  continue;
               }
               int pc = 0;
               while (true) {
                  switch (interp.execute(program[pc++])) {
                     case -14:
                        pc = 1;
                        continue;
                     case -13:
                        pc = 32;
                        continue;
                     case -12: {
                        // After opcode 10, zero jumps to 31; otherwise execution falls through.
                        interp.execute(10);
                        if (interp.intResult == 0) {
                           pc = 31;
                        }
                        continue;
                     }
                     case -11:
                        pc = 10;
                        continue;
                     case -10:
                        pc = 20;
                        continue;
                     case -9: {
                        // After opcode 10, zero jumps to 19; otherwise execution falls through.
                        interp.execute(10);
                        if (interp.intResult == 0) {
                           pc = 19;
                        }
                        continue;
                     }
                     case -8: {
                        // Stores savedValue, which this method never reads back; only later calls
                        // of the other two methods see it.
                        interp.intOperand = 1;
                        interp.execute(7);
                        interp.execute(8);
                        savedValue = interp.intResult;
                        continue;
                     }
                     case -7: {
                        // Feeds lastValue, last set by another method's run, to opcode 1.
                        interp.intOperand = lastValue;
                        interp.execute(1);
                        continue;
                     }
                     case -6: {
                        // Opcode 26 must leave an AuthResult in objectResult, or the cast throws.
                        interp.execute(26);
                        return (AuthResult) interp.objectResult;
                     }
                     case -5:
                        pc = 21;
                        continue;
                     case -4:
                        pc = 12;
                        continue;
                     case -3: {
                        // Gives the interpreter the AuthResult constants in declaration order.
                        interp.objectOperand = AuthResult.values();
                        interp.execute(24);
                        continue;
                     }
                     case -2: {
                        // The int from ao() becomes the operand of opcode 1.
                        interp.intOperand = ao();
                        interp.execute(1);
                        continue;
                     }
                     case -1:
                        pc = 6;
                        continue;
                     default:
                        // Unhandled codes step to the next slot; an index past the program's end
                        // throws and reaches the outer catch.
                        continue;
                  }
               }
            }
         }
         // Unwraps one cause level, as in the other two methods.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         // Every failure in this method leaves through whatever rethrow$ returns.
         throw rethrow$(thrown);
      }
   }
}
