/*
 * Runs one opcode per execute call against a fixed-size machine state: the public fields operand
 * and objectValue feed opcodes, and intResult and objectResult receive their outputs. The int and
 * object arrays share one top pointer, so a position holds an int or an object depending on which
 * opcode wrote it, and some opcodes convert one into the other. Slots 8 to 12 are also read and
 * written by fixed index as registers, and readIndex is a second cursor for reading back entries
 * dropped by opcode 3.
 */
package com.jalvolia.sdk;

// Stack machine: each opcode manipulates the int and object stacks and result fields.
public class OpcodeInterpreter {
  /**
   * Input for opcode 3, the count of entries to drop, and opcode 5, the int to push.
   */
  public int operand;

  /**
   * Thirteen slots: pushing at index 13 or popping below 0 throws ArrayIndexOutOfBoundsException.
   */
  private final int[] intStack = new int[13];
  private int stackTop;
  /**
   * Starts at -1, so opcode 4 or 8 run before any opcode 3 indexes -1 and throws.
   */
  private int readIndex;
  /**
   * Written by opcodes 2, 6, 8, 21, 32, 41 and 52, and kept until one of them runs again.
   */
  public int intResult;

  private final long[] longStack = new long[13];
  public long longValue;
  public long longResult;

  private final float[] floatStack = new float[13];
  public float floatValue;
  public float floatResult;

  private final double[] doubleStack = new double[13];
  public double doubleValue;
  public double doubleResult;

  private final Object[] objectStack = new Object[13];
  /**
   * Input for opcodes 1 and 56.
   */
  public Object objectValue;
  /**
   * Written by opcodes 4 and 42.
   */
  public Object objectResult;

  public OpcodeInterpreter(Object root) {
    // Object register 8 holds the root; opcode 7 pushes it and opcode 10 replaces it.
    objectStack[8] = root;
    stackTop = 0;
    readIndex = -1;
  }

  /**
   * Returns 0 when the opcode is handled. Unknown opcodes come back unchanged and leave all state
   * untouched.
   */
  public int execute(int opcode) {
    switch (opcode) {
      case 1:
        objectStack[stackTop++] = objectValue;
        break;
      case 2:
        intResult = (objectStack[--stackTop] != null) ? 1 : 0;
        // The popped slot is cleared so the stack does not keep the object reachable.
        objectStack[stackTop] = null;
        break;
      case 3:
        // Drops operand entries and points readIndex at the first dropped one: with stackTop 5 and
        // operand 2, both become 3, and opcodes 4 and 8 then read slots 3, 4 upward.
        readIndex = stackTop -= operand;
        break;
      case 4:
        // Reads and clears the object at the cursor, then advances it; stackTop does not change.
        objectResult = objectStack[readIndex++];
        objectStack[readIndex-1] = null;
        break;
      case 5:
        intStack[stackTop++] = operand;
        break;
      case 6:
        intResult = intStack[stackTop - 1];
        break;
      case 7:
        objectStack[stackTop++] = objectStack[8];
        break;
      case 8:
        intResult = intStack[readIndex++];
        break;
      case 9:
        intStack[stackTop++] = 64;
        break;
      case 10: {
        Object popped = objectStack[--stackTop];
        objectStack[stackTop] = null;
        objectStack[8] = popped;
        // The 0 lands in the position the popped object held, so the depth is unchanged.
        intStack[stackTop++] = 0;
        break;
      }
      case 11:
        intStack[stackTop++] = 2;
        break;
      case 12:
        stackTop--;
        intStack[stackTop - 1] -= intStack[stackTop];
        break;
      case 13:
        intStack[stackTop++] = 216;
        break;
      case 14:
        intStack[stackTop++] = 0;
        break;
      case 15:
        stackTop--;
        intStack[stackTop - 1] += intStack[stackTop];
        break;
      case 16:
        intStack[stackTop++] = 5;
        intStack[stackTop++] = 0;
        intStack[stackTop++] = 0;
        break;
      case 17: {
        Object popped = objectStack[--stackTop];
        objectStack[stackTop] = null;
        objectStack[9] = popped;
        break;
      }
      case 18:
        // Turns the top object, which must be an Object[], into its length in the int array at the
        // same position.
        intStack[stackTop - 1] = ((Object[])objectStack[stackTop - 1]).length;
        objectStack[stackTop - 1] = null;
        break;
      case 19:
        // Net effect: the top int moves into register 10, register 11 becomes 0, and the stack is
        // one shorter; a top of 7 gives registers 7 and 0.
        intStack[10] = intStack[--stackTop];
        intStack[stackTop++] = 0;
        intStack[11] = intStack[--stackTop];
        break;
      case 20:
        intStack[stackTop++] = intStack[11];
        break;
      case 21:
        stackTop -= 2;
        // Compares second-from-top with top: a stack of 3, 5 sets 1.
        intResult = intStack[stackTop] < intStack[stackTop + 1] ? 1 : 0;
        break;
      case 22:
        intStack[stackTop++] = intStack[10];
        break;
      case 23: {
        stackTop--;
        Object array = objectStack[stackTop - 1];
        objectStack[stackTop - 1] = null;
        // The popped int indexes the array below it, and the array's slot is replaced by that
        // element.
        objectStack[stackTop - 1] = ((Object[])array)[intStack[stackTop]];
        break;
      }
      case 24: {
        Object popped = objectStack[--stackTop];
        objectStack[stackTop] = null;
        objectStack[12] = popped;
        break;
      }
      case 25:
        objectStack[stackTop++] = objectStack[12];
        break;
      case 26:
        objectStack[stackTop++] = objectStack[9];
        break;
      case 27:
        intStack[stackTop++] = 1;
        intStack[stackTop++] = 0;
        break;
      case 28:
        intStack[stackTop++] = 247;
        break;
      case 29:
        intStack[stackTop++] = 16;
        stackTop--;
        // Leaves a - (b >> 16) from a stack a, b: with a 100 and b 196608, b >> 16 is 3, giving
        // 97.
        intStack[stackTop - 1] = intStack[stackTop - 1] >> intStack[stackTop];
        stackTop--;
        intStack[stackTop - 1] = intStack[stackTop - 1] - intStack[stackTop];
        break;
      case 30:
        intStack[stackTop++] = 16;
        break;
      case 31:
        stackTop--;
        intStack[stackTop - 1] = intStack[stackTop - 1] >> intStack[stackTop];
        break;
      case 32:
        intResult = intStack[--stackTop] != 0 ? 1 : 0;
        break;
      case 33:
        intStack[11] += 1;
        break;
      case 34:
        intStack[stackTop++] = 2;
        stackTop--;
        intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
        objectStack[--stackTop] = null;
        break;
      case 35:
        intStack[stackTop++] = 2;
        intStack[stackTop++] = 2;
        break;
      case 36:
        stackTop--;
        intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
        objectStack[--stackTop] = null;
        break;
      case 37:
        intStack[stackTop++] = 125;
        break;
      case 38:
        stackTop--;
        intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
        // Java evaluates the left index and its increment first, so stackTop - 2 names the sum: a
        // stack 2, 3 becomes 5, 5, 128.
        intStack[stackTop++] = intStack[stackTop - 2];
        intStack[stackTop++] = 128;
        break;
      case 39:
        stackTop--;
        intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
        break;
      case 40:
        intStack[stackTop++] = 2;
        stackTop--;
        intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
        break;
      case 41:
        intResult = intStack[--stackTop] == 0 ? 1 : 0;
        break;
      case 42:
        objectResult = objectStack[stackTop - 1];
        // Reads the top object and clears its slot without lowering stackTop.
        objectStack[stackTop - 1] = null;
        break;
      case 43:
        intStack[stackTop++] = 89;
        break;
      case 44:
        intStack[stackTop++] = 0;
        break;
      case 45:
        stackTop--;
        // Integer division truncates toward zero, so -7 / 2 gives -3; a zero divisor throws
        // ArithmeticException.
        intStack[stackTop - 1] = intStack[stackTop - 1] / intStack[stackTop];
        break;
      case 46:
        objectStack[--stackTop] = null;
        break;
      case 47:
        intStack[stackTop++] = 83;
        stackTop--;
        intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
        // Adds 83 to the top and duplicates the result.
        intStack[stackTop++] = intStack[stackTop - 2];
        break;
      case 48:
        intStack[stackTop++] = 128;
        stackTop--;
        // Java's % keeps the dividend's sign, so -5 % 128 stays -5.
        intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
        break;
      case 49:
        intStack[stackTop++] = 25;
        break;
      case 50:
        // Duplicates the top the same way as opcode 38: a stack 7 becomes 7, 7.
        intStack[stackTop++] = intStack[stackTop - 2];
        break;
      case 51:
        intStack[stackTop++] = 4;
        intStack[stackTop++] = 3;
        stackTop--;
        // Net effect is one pushed 0, since 4 >> 3 is 0.
        intStack[stackTop - 1] = intStack[stackTop - 1] >> intStack[stackTop];
        break;
      case 52:
        intResult = intStack[--stackTop];
        break;
      case 53:
        intStack[stackTop++] = 15;
        break;
      case 54:
        intStack[stackTop++] = 90;
        break;
      case 55:
        intStack[stackTop++] = 1;
        break;
      case 56:
        // Only object slots below the old top are cleared, and int slots keep their values.
        for (int i = stackTop - 1; i >= 0; i--) {
          objectStack[i] = null;
        }
        stackTop = 0;
        objectStack[stackTop++] = objectValue;
        break;
      default:
        return opcode;
    }
    return 0;
  }

}
