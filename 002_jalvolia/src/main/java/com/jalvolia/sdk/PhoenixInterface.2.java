package com.jalvolia.sdk;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class PhoenixInterface {
    private static String cachedName;
    private static boolean initialized;
    private static boolean enabled;
    private static char separator;
    private static int[] lookupTable;
    private static int savedValue;
    private static int lastValue;
    private static int counter;
    private static int flags;
    private static final byte[] stringTable2;
    private static final int mask;
    private static final byte[] encodedNames;

    enum ResultCode {
        ERROR,
        FAILED,
        SUCCESS
    }

    static final class Result {
        final ResultCode code;
        final boolean recoverable;
        final String message;

        Result(int index, boolean recoverable, String text) {
            code = ResultCode.values()[index];
            this.recoverable = recoverable;
            message = text;
        }
    }

    enum EventType {
        INIT,
        SESSION_START,
        SESSION_EVENT,
        SESSION_EXIT
    }

    enum SessionStatus {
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

    // Decodes the embedded program into opcodes and runs them on the interpreter.
    public static synchronized boolean initialize(@NonNull Context context, StatusListener listener) throws InitException {
        try {
            Interpreter interpreter = new Interpreter(context, listener);
            Object[] programOut;
            decode((byte) stringTable2[46], (short) 744, (short) 2079, programOut = new Object[1]);
            String program = (String) programOut[0];
            byte key = (byte) stringTable2[5];
            Object[] delimiterOut;
            decode(key, (short) (key | 0x51), (short) stringTable2[5], delimiterOut = new Object[1]);
            String delimiter = (String) delimiterOut[0];
            Throwable failure;
            parse: {
                Object[] tokens;
                try {
                    Object[] args = {delimiter};
                    Object[] classOut;
                    decode((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], classOut = new Object[1]);
                    Class targetClass = Class.forName((String) classOut[0]);
                    Object[] nameOut;
                    decode((byte) (stringTable2[330] + 1), (short) 96, (short) stringTable2[45], nameOut = new Object[1]);
                    String methodName = (String) nameOut[0];
                    Class[] paramTypes = new Class[1];
                    Object[] paramOut;
                    decode((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], paramOut = new Object[1]);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    tokens = (Object[]) targetClass.getMethod(methodName, paramTypes).invoke(program, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break parse;
                }
                Object[] parts = tokens;
                int[] code = new int[parts.length];
                int index = 0;
                while (true) {
                    if (index < parts.length) {
                        int slot = index;
                        Object token = parts[index];
                        int intValue;
                        try {
                            Object[] args = {token};
                            Object[] classOut;
                            decode((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], classOut = new Object[1]);
                            Class numberClass = Class.forName((String) classOut[0]);
                            Object[] nameOut;
                            decode((byte) (stringTable2[3452] - 1), (short) 116, (short) stringTable2[6], nameOut = new Object[1]);
                            String methodName = (String) nameOut[0];
                            Class[] paramTypes = new Class[1];
                            Object[] paramOut;
                            decode((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], paramOut = new Object[1]);
                            paramTypes[0] = Class.forName((String) paramOut[0]);
                            Object number = numberClass.getMethod(methodName, paramTypes).invoke(null, args);
                            Object[] valueClassOut;
                            decode((byte) stringTable2[2902], (short) 100, (short) stringTable2[38], valueClassOut = new Object[1]);
                            Class valueClass = Class.forName((String) valueClassOut[0]);
                            byte nameKey = (byte) (PhoenixInterface.mask & 0x7f);
                            Object[] valueNameOut;
                            decode(nameKey, (short) (nameKey << 1), (short) stringTable2[59], valueNameOut = new Object[1]);
                            intValue = (Integer) valueClass.getMethod((String) valueNameOut[0], null).invoke(number, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        code[slot] = intValue;
                        index++;
                        continue;
                    }
                    int pc = 0;
                    while (true) {
                        try {
                            while (true) {
                                switch (interpreter.step(code[pc++])) {
                                    case -145:
                                        pc = 549;
                                        continue;
                                    case -144:
                                        {
                                            interpreter.step(32);
                                            int next;
                                            switch (interpreter.intResult) {
                                                case 0:
                                                    next = 270;
                                                    break;
                                                case 1:
                                                    next = 272;
                                                    break;
                                                default:
                                                    next = 270;
                                                    break;
                                            }
                                            pc = next;
                                            continue;
                                        }
                                    case -143:
                                        pc = 544;
                                        continue;
                                    case -142:
                                        {
                                            interpreter.step(32);
                                            int next;
                                            switch (interpreter.intResult) {
                                                case 4:
                                                    next = 504;
                                                    break;
                                                case 41:
                                                    next = 120;
                                                    break;
                                                default:
                                                    next = 504;
                                                    break;
                                            }
                                            pc = next;
                                            continue;
                                        }
                                    case -141:
                                        pc = 539;
                                        continue;
                                    case -140:
                                        {
                                            interpreter.step(32);
                                            int next;
                                            switch (interpreter.intResult) {
                                                case 11:
                                                    next = 168;
                                                    break;
                                                case 59:
                                                    next = 241;
                                                    break;
                                                default:
                                                    next = 241;
                                                    break;
                                            }
                                            pc = next;
                                            continue;
                                        }
                                    case -139:
                                        pc = 466;
                                        continue;
                                    case -138:
                                        pc = 538;
                                        continue;
                                    case -137:
                                        {
                                            interpreter.step(14);
                                            if (interpreter.intResult == 0) {
                                                pc = 537;
                                            }
                                            continue;
                                        }
                                    case -136:
                                        pc = 470;
                                        continue;
                                    case -135:
                                        pc = 525;
                                        continue;
                                    case -134:
                                        {
                                            interpreter.step(14);
                                            if (interpreter.intResult == 0) {
                                                pc = 524;
                                            }
                                            continue;
                                        }
                                    case -133:
                                        pc = 44;
                                        continue;
                                    case -132:
                                        pc = 514;
                                        continue;
                                    case -131:
                                        {
                                            interpreter.step(10);
                                            if (interpreter.intResult == 0) {
                                                pc = 513;
                                            }
                                            continue;
                                        }
                                    case -130:
                                        pc = 9;
                                        continue;
                                    case -129:
                                        pc = 503;
                                        continue;
                                    case -128:
                                        {
                                            interpreter.step(14);
                                            if (interpreter.intResult == 0) {
                                                pc = 502;
                                            }
                                            continue;
                                        }
                                    case -127:
                                        pc = 258;
                                        continue;
                                    case -126:
                                        pc = 491;
                                        continue;
                                    case -125:
                                        {
                                            interpreter.step(14);
                                            if (interpreter.intResult == 0) {
                                                pc = 490;
                                            }
                                            continue;
                                        }
                                    case -124:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(8);
                                            savedValue = interpreter.intResult;
                                            continue;
                                        }
                                    case -123:
                                        {
                                            interpreter.intOperand = PhoenixInterface.lastValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -122:
                                        pc = 464;
                                        continue;
                                    case -121:
                                        pc = 481;
                                        continue;
                                    case -120:
                                        {
                                            interpreter.step(10);
                                            if (interpreter.intResult == 0) {
                                                pc = 480;
                                            }
                                            continue;
                                        }
                                    case -119:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(8);
                                            PhoenixInterface.lastValue = interpreter.intResult;
                                            continue;
                                        }
                                    case -118:
                                        {
                                            interpreter.intOperand = savedValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -117:
                                        pc = 253;
                                        continue;
                                    case -116:
                                        pc = 1;
                                        continue;
                                    case -115:
                                        pc = 473;
                                        continue;
                                    case -114:
                                        {
                                            interpreter.intOperand = 2;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Object receiver = interpreter.objectResult;
                                            interpreter.step(8);
                                            int position = interpreter.intResult;
                                            Object result;
                                            try {
                                                Object[] args = {position};
                                                Object[] classOut;
                                                decode((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) (stringTable2[330] + 1), (short) 3496, (short) stringTable2[76],
                                                        nameOut = new Object[1]);
                                                result = targetClass.getMethod((String) nameOut[0], int.class).invoke(receiver, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.objectOperand = result;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -113:
                                        {
                                            interpreter.intOperand = 1538161252;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -112:
                                        {
                                            interpreter.intOperand = 977776963;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -111:
                                        {
                                            interpreter.intOperand = 1719145897;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -110:
                                        {
                                            interpreter.intOperand = 2;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Object receiver = interpreter.objectResult;
                                            interpreter.step(25);
                                            Object argument = interpreter.objectResult;
                                            Object result;
                                            try {
                                                Object[] args = {argument};
                                                Object[] classOut;
                                                decode((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) stringTable2[3257], (short) 3491, (short) stringTable2[35], nameOut = new Object[1]);
                                                String methodName = (String) nameOut[0];
                                                Class[] paramTypes = new Class[1];
                                                Object[] paramOut;
                                                decode((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], paramOut = new Object[1]);
                                                paramTypes[0] = Class.forName((String) paramOut[0]);
                                                result = targetClass.getMethod(methodName, paramTypes).invoke(receiver, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.objectOperand = result;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -109:
                                        {
                                            interpreter.objectOperand = new int[]{};
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -108:
                                        {
                                            interpreter.objectOperand = "";
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -107:
                                        {
                                            interpreter.intOperand = 2;
                                            interpreter.step(7);
                                            interpreter.step(8);
                                            int first = interpreter.intResult;
                                            interpreter.step(8);
                                            int second = interpreter.intResult;
                                            int intValue;
                                            try {
                                                Object[] args = new Object[2];
                                                args[1] = second;
                                                args[0] = first;
                                                Object[] classOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 3075, (short) stringTable2[125],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) stringTable2[21845], (short) 3477, (short) stringTable2[25], nameOut = new Object[1]);
                                                intValue = (Integer) targetClass.getMethod((String) nameOut[0], int.class, int.class)
                                                        .invoke(null, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.intOperand = intValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -106:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(8);
                                            char character = (char) interpreter.intResult;
                                            char charValue;
                                            try {
                                                Object[] args = {character};
                                                Object[] classOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 3441, (short) stringTable2[125],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 3469, (short) stringTable2[76], nameOut = new Object[1]);
                                                charValue = (Character) targetClass.getMethod((String) nameOut[0], char.class)
                                                        .invoke(null, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.intOperand = charValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -105:
                                        {
                                            interpreter.intOperand = 2;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            StatusListener receiver = (StatusListener) interpreter.objectResult;
                                            interpreter.step(25);
                                            receiver.onMessage((String) interpreter.objectResult);
                                            continue;
                                        }
                                    case -104:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Object receiver = interpreter.objectResult;
                                            Object result;
                                            try {
                                                Object[] classOut;
                                                decode((byte) stringTable2[2902], (short) 3351, (short) stringTable2[29], classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 3432, (short) stringTable2[4], nameOut = new Object[1]);
                                                result = targetClass.getMethod((String) nameOut[0], null).invoke(receiver, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.objectOperand = result;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -103:
                                        {
                                            interpreter.objectOperand = StatusListener.ErrorCode.UNKNOWN_EXCEPTION;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -102:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            ErrorLogger.log((Throwable) interpreter.objectResult);
                                            continue;
                                        }
                                    case -101:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Diagnostics.record((String) interpreter.objectResult);
                                            continue;
                                        }
                                    case -100:
                                        {
                                            interpreter.objectOperand = "";
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -99:
                                        {
                                            int intValue;
                                            try {
                                                Object[] classOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 2823, (short) stringTable2[2953],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 3417, (short) stringTable2[2], nameOut = new Object[1]);
                                                intValue = (Integer) targetClass.getMethod((String) nameOut[0], null)
                                                        .invoke(null, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.intOperand = intValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -98:
                                        {
                                            int intValue;
                                            try {
                                                Object[] classOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 2823, (short) stringTable2[2953],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 3407, (short) stringTable2[7], nameOut = new Object[1]);
                                                intValue = (Integer) targetClass.getMethod((String) nameOut[0], null)
                                                        .invoke(null, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.intOperand = intValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -97:
                                        {
                                            interpreter.intOperand = 2;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            StatusListener receiver = (StatusListener) interpreter.objectResult;
                                            interpreter.step(25);
                                            receiver.onError((StatusListener.ErrorCode) interpreter.objectResult);
                                            continue;
                                        }
                                    case -96:
                                        {
                                            interpreter.objectOperand = StatusListener.ErrorCode.INVALID_PROGUARD_RULES;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -95:
                                        pc = 345;
                                        continue;
                                    case -94:
                                        pc = 328;
                                        continue;
                                    case -93:
                                        {
                                            interpreter.step(14);
                                            if (interpreter.intResult == 0) {
                                                pc = 327;
                                            }
                                            continue;
                                        }
                                    case -92:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Object receiver = interpreter.objectResult;
                                            Object[] classOut;
                                            decode((byte) stringTable2[2902], (short) 3376, (short) stringTable2[2859], classOut = new Object[1]);
                                            interpreter.intOperand = Class.forName((String) classOut[0]).isInstance(receiver) ? 1 : 0;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -91:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Object receiver = interpreter.objectResult;
                                            Object result;
                                            try {
                                                Object[] classOut;
                                                decode((byte) stringTable2[2902], (short) 3351, (short) stringTable2[29], classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 3369, (short) stringTable2[59], nameOut = new Object[1]);
                                                result = targetClass.getMethod((String) nameOut[0], null).invoke(receiver, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.objectOperand = result;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -90:
                                        pc = 455;
                                        continue;
                                    case -89:
                                        SessionController.prepare();
                                        continue;
                                    case -88:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(8);
                                            enabled = interpreter.intResult != 0;
                                            continue;
                                        }
                                    case -87:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(8);
                                            setFlags(interpreter.intResult);
                                            continue;
                                        }
                                    case -86:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            loadScript((Context) interpreter.objectResult);
                                            continue;
                                        }
                                    case -85:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            runAssetScript((String) interpreter.objectResult);
                                            continue;
                                        }
                                    case -84:
                                        {
                                            int intValue;
                                            try {
                                                Object[] classOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 2823, (short) stringTable2[2953],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 3335, (short) stringTable2[38], nameOut = new Object[1]);
                                                intValue = (Integer) targetClass.getMethod((String) nameOut[0], null)
                                                        .invoke(null, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.intOperand = intValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -83:
                                        {
                                            interpreter.objectOperand = new int[]{};
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -82:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            applyRange((String) interpreter.objectResult);
                                            continue;
                                        }
                                    case -81:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            interpreter.objectOperand = interpreter.objectResult.toString();
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -80:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            aC((String) interpreter.objectResult);
                                            continue;
                                        }
                                    case -79:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Object receiver = interpreter.objectResult;
                                            Object result;
                                            try {
                                                Object[] classOut;
                                                decode((byte) stringTable2[2902], (short) 3301, (short) stringTable2[2], classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) (PhoenixInterface.mask | 0xc40), (short) stringTable2[7],
                                                        nameOut = new Object[1]);
                                                result = targetClass.getMethod((String) nameOut[0], null).invoke(receiver, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.objectOperand = result;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -78:
                                        {
                                            Object result;
                                            try {
                                                Object[] classOut;
                                                decode((byte) stringTable2[2902], (short) 3301, (short) stringTable2[2], classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 3316, (short) stringTable2[4], nameOut = new Object[1]);
                                                result = targetClass.getMethod((String) nameOut[0], null).invoke(null, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.objectOperand = result;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -77:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            applyLimit((String) interpreter.objectResult);
                                            continue;
                                        }
                                    case -76:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Object receiver = interpreter.objectResult;
                                            Object result;
                                            try {
                                                Object[] classOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 3266, (short) stringTable2[313],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 3288, (short) stringTable2[19], nameOut = new Object[1]);
                                                result = targetClass.getMethod((String) nameOut[0], null).invoke(receiver, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.objectOperand = result;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -75:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            forwardRange((String) interpreter.objectResult);
                                            continue;
                                        }
                                    case -74:
                                        {
                                            Object[] classOut;
                                            decode((byte) (PhoenixInterface.mask & 0x77), (short) 3237, (short) stringTable2[299],
                                                    classOut = new Object[1]);
                                            Class targetClass = Class.forName((String) classOut[0]);
                                            Object[] nameOut;
                                            decode((byte) stringTable2[95], (short) 3260, (short) stringTable2[6], nameOut = new Object[1]);
                                            interpreter.objectOperand = targetClass.getField((String) nameOut[0]).get(null);
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -73:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            removeOverlay((String) interpreter.objectResult);
                                            continue;
                                        }
                                    case -72:
                                        {
                                            Object[] classOut;
                                            decode((byte) (PhoenixInterface.mask & 0x77), (short) 3218, (short) stringTable2[2],
                                                    classOut = new Object[1]);
                                            Class targetClass = Class.forName((String) classOut[0]);
                                            byte nameKey = (byte) stringTable2[3476];
                                            Object[] nameOut;
                                            decode(nameKey, (short) (nameKey | 0xc80), (short) stringTable2[45], nameOut = new Object[1]);
                                            interpreter.objectOperand = targetClass.getField((String) nameOut[0]).get(null);
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -71:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            parseFlags((String) interpreter.objectResult);
                                            continue;
                                        }
                                    case -70:
                                        {
                                            int intValue;
                                            try {
                                                Object[] classOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 2823, (short) stringTable2[2953],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 3196, (short) stringTable2[313], nameOut = new Object[1]);
                                                intValue = (Integer) targetClass.getMethod((String) nameOut[0], null)
                                                        .invoke(null, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.intOperand = intValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -69:
                                        {
                                            interpreter.objectOperand = new int[]{};
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -68:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            aB((String) interpreter.objectResult);
                                            continue;
                                        }
                                    case -67:
                                        {
                                            interpreter.intOperand = 2;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Context appContext = (Context) interpreter.objectResult;
                                            interpreter.step(8);
                                            interpreter.objectOperand = DeviceInfo.collect(appContext, interpreter.intResult != 0);
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -66:
                                        {
                                            interpreter.intOperand = 4;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            String first = (String) interpreter.objectResult;
                                            interpreter.step(25);
                                            String second = (String) interpreter.objectResult;
                                            interpreter.step(8);
                                            int level = interpreter.intResult;
                                            interpreter.step(8);
                                            reportEvent(first, second, level, interpreter.intResult != 0);
                                            continue;
                                        }
                                    case -65:
                                        {
                                            Object[] args = new Object[0];
                                            int firstTick = Counter.next();
                                            int secondTick = Counter.next();
                                            interpreter.intOperand = ((Integer) dispatch(Counter.next(), -1094402341 * -1578259883, secondTick,
                                                    1094402341 * -1578259883, Counter.next(), args, firstTick)).intValue();
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -64:
                                        {
                                            interpreter.objectOperand = cachedName;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -63:
                                        {
                                            Object[] args = new Object[0];
                                            int firstTick = Counter.next();
                                            int secondTick = Counter.next();
                                            interpreter.objectOperand = (String) dispatch(Counter.next(), -191781603 * -1083413741, secondTick,
                                                    191781603 * -54289548, Counter.next(), args, firstTick);
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -62:
                                        finishInit();
                                        continue;
                                    case -61:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            execute((Context) interpreter.objectResult);
                                            continue;
                                        }
                                    case -60:
                                        SessionController.finish();
                                        continue;
                                    case -59:
                                        {
                                            interpreter.step(5);
                                            return interpreter.intResult != 0;
                                        }
                                    case -58:
                                        pc = 550;
                                        continue;
                                    case -57:
                                        pc = 552;
                                        continue;
                                    case -56:
                                        {
                                            interpreter.step(14);
                                            if (interpreter.intResult == 0) {
                                                pc = 269;
                                            }
                                            continue;
                                        }
                                    case -55:
                                        {
                                            interpreter.intOperand = enabled ? 1 : 0;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -54:
                                        {
                                            Object result;
                                            try {
                                                Object[] classOut;
                                                decode((byte) stringTable2[2902], (short) 3167, (short) stringTable2[2953], classOut = new Object[1]);
                                                result = Class.forName((String) classOut[0]).getDeclaredConstructor(null)
                                                        .newInstance(null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.objectOperand = result;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -53:
                                        pc = 529;
                                        continue;
                                    case -52:
                                        {
                                            interpreter.intOperand = 2;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Object receiver = interpreter.objectResult;
                                            interpreter.step(25);
                                            Object argument = interpreter.objectResult;
                                            int booleanValue;
                                            try {
                                                Object[] args = {argument};
                                                Object[] classOut;
                                                decode((byte) stringTable2[2902], (short) 3152, (short) stringTable2[19], classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 3165, (short) stringTable2[100],
                                                        nameOut = new Object[1]);
                                                String methodName = (String) nameOut[0];
                                                Class[] paramTypes = new Class[1];
                                                Object[] paramOut;
                                                decode((byte) stringTable2[2902], (short) 2916, (short) stringTable2[2], paramOut = new Object[1]);
                                                paramTypes[0] = Class.forName((String) paramOut[0]);
                                                booleanValue = ((Boolean) targetClass.getMethod(methodName, paramTypes).invoke(receiver, args))
                                                        .booleanValue() ? 1 : 0;
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.intOperand = booleanValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -51:
                                        pc = 482;
                                        continue;
                                    case -50:
                                        {
                                            interpreter.step(153);
                                            if (interpreter.intResult == 0) {
                                                pc = 257;
                                            }
                                            continue;
                                        }
                                    case -49:
                                        pc = 515;
                                        continue;
                                    case -48:
                                        pc = 264;
                                        continue;
                                    case -47:
                                        pc = 251;
                                        continue;
                                    case -46:
                                        {
                                            interpreter.step(149);
                                            if (interpreter.intResult == 0) {
                                                pc = 250;
                                            }
                                            continue;
                                        }
                                    case -45:
                                        {
                                            Object result;
                                            try {
                                                byte nameKey = (byte) stringTable2[2902];
                                                Object[] classOut;
                                                decode(nameKey, (short) (nameKey | 0xc00), (short) stringTable2[29], classOut = new Object[1]);
                                                result = Class.forName((String) classOut[0]).getDeclaredConstructor(null)
                                                        .newInstance(null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.objectOperand = result;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -44:
                                        pc = 266;
                                        continue;
                                    case -43:
                                        pc = 540;
                                        continue;
                                    case -42:
                                        pc = 542;
                                        continue;
                                    case -41:
                                        {
                                            interpreter.step(120);
                                            if (interpreter.intResult == 0) {
                                                pc = 167;
                                            }
                                            continue;
                                        }
                                    case -40:
                                        {
                                            interpreter.step(26);
                                            throw (Throwable) interpreter.objectResult;
                                        }
                                    case -39:
                                        {
                                            Object result;
                                            try {
                                                Object[] classOut;
                                                decode((byte) stringTable2[2902], (short) 3109, (short) stringTable2[2860], classOut = new Object[1]);
                                                result = Class.forName((String) classOut[0]).getDeclaredConstructor(null)
                                                        .newInstance(null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.objectOperand = result;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -38:
                                        pc = 460;
                                        continue;
                                    case -37:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(113);
                                            Long value = interpreter.longResult;
                                            Object field = FieldCache.get(1835436013);
                                            if (field == null) {
                                                int offset = 612 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                                char keyChar = (char) (35630
                                                        - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                                int length = 24 + ExpandableListView.getPackedPositionChild(0L);
                                                byte seed = (byte) 0;
                                                Object[] nameOut;
                                                decodeName(seed, (byte) seed, (byte) encodedNames.length, nameOut = new Object[1]);
                                                field = FieldCache.resolve(offset, keyChar, length, -1922521868, false, (String) nameOut[0], null);
                                            }
                                            ((Field) field).set(null, value);
                                            continue;
                                        }
                                    case -36:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(8);
                                            int operand = interpreter.intResult;
                                            int intValue;
                                            try {
                                                Object[] args = {operand};
                                                Object[] classOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 3075, (short) stringTable2[125],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 3103, (short) stringTable2[6], nameOut = new Object[1]);
                                                intValue = (Integer) targetClass.getMethod((String) nameOut[0], int.class)
                                                        .invoke(null, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.intOperand = intValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -35:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(113);
                                            long operand = interpreter.longResult;
                                            int intValue;
                                            try {
                                                Object[] args = {operand};
                                                Object[] classOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 3022, (short) stringTable2[113],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 3054, (short) stringTable2[2909], nameOut = new Object[1]);
                                                intValue = (Integer) targetClass.getMethod((String) nameOut[0], long.class)
                                                        .invoke(null, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.intOperand = intValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -34:
                                        {
                                            int intValue;
                                            try {
                                                Object[] classOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 2823, (short) stringTable2[2953],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 3000, (short) stringTable2[313], nameOut = new Object[1]);
                                                intValue = (Integer) targetClass.getMethod((String) nameOut[0], null)
                                                        .invoke(null, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.intOperand = intValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -33:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Object[] values = (Object[]) interpreter.objectResult;
                                            Object field = FieldCache.get(1833588971);
                                            if (field == null) {
                                                int offset = 612 + View.getDefaultSize(0, 0);
                                                char keyChar = (char) (35630 + (ViewConfiguration.getEdgeSlop() >> 16));
                                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                                int length = 23 - (complexToFraction > 0.0F ? 1
                                                        : complexToFraction == 0.0F ? 0 : -1);
                                                byte seed = (byte) 0;
                                                byte seedCopy = (byte) seed;
                                                Object[] nameOut;
                                                decodeName(seed, seedCopy, (byte) (seedCopy + 2), nameOut = new Object[1]);
                                                field = FieldCache.resolve(offset, keyChar, length, -1924891662, false, (String) nameOut[0], null);
                                            }
                                            ((Field) field).set(null, values);
                                            continue;
                                        }
                                    case -32:
                                        {
                                            interpreter.intOperand = 3;
                                            interpreter.step(7);
                                            interpreter.step(8);
                                            int first = interpreter.intResult;
                                            interpreter.step(8);
                                            int second = interpreter.intResult;
                                            interpreter.step(8);
                                            int third = interpreter.intResult;
                                            Object result;
                                            try {
                                                Object[] args = new Object[3];
                                                args[2] = third;
                                                args[1] = second;
                                                args[0] = first;
                                                Object method = FieldCache.get(1645512393);
                                                if (method == null) {
                                                    int offset = 611 - TextUtils.indexOf("", '0', 0, 0);
                                                    char keyChar = (char) (35630
                                                            + (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                                    int length = 24 + (byte) KeyEvent.getModifierMetaStateMask();
                                                    byte seed = (byte) 0;
                                                    Object[] nameOut;
                                                    decodeName(seed, (byte) seed, (byte) encodedNames.length, nameOut = new Object[1]);
                                                    method = FieldCache.resolve(offset, keyChar, length, -2112182832, false, (String) nameOut[0],
                                                            new Class[]{int.class, int.class, int.class});
                                                }
                                                result = ((Method) method).invoke(null, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.objectOperand = result;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -31:
                                        pc = 155;
                                        continue;
                                    case -30:
                                        {
                                            int first = 526832220;
                                            int second = 730372611;
                                            int now = (int) SystemClock.elapsedRealtime();
                                            interpreter.intOperand = -716 * first + 1435 * second + -1434 * (second | ~first)
                                                    + 717 * (~(~now | second) | ~(first | second) | ~(~first | ~second | now))
                                                    + 717 * (~(~first | ~second | ~now) | ~(first | second) | ~(second | now));
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -29:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            interpreter.objectOperand = interpreter.objectResult;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -28:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            interpreter.objectOperand = (int[]) interpreter.objectResult;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -27:
                                        {
                                            interpreter.intOperand = 240760095;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -26:
                                        {
                                            Object field = FieldCache.get(1833588971);
                                            if (field == null) {
                                                int offset = 612 + (ViewConfiguration.getFadingEdgeLength() >> 16);
                                                char keyChar = (char) (35630 + (ViewConfiguration.getJumpTapTimeout() >> 16));
                                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                                int length = 24 - (elapsedRealtimeNanos < 0L ? -1
                                                        : elapsedRealtimeNanos == 0L ? 0 : 1);
                                                byte seed = (byte) 0;
                                                byte seedCopy = (byte) seed;
                                                Object[] nameOut;
                                                decodeName(seed, seedCopy, (byte) (seedCopy + 2), nameOut = new Object[1]);
                                                field = FieldCache.resolve(offset, keyChar, length, -1924891662, false, (String) nameOut[0], null);
                                            }
                                            interpreter.objectOperand = ((Field) field).get(null);
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -25:
                                        pc = 545;
                                        continue;
                                    case -24:
                                        pc = 547;
                                        continue;
                                    case -23:
                                        {
                                            interpreter.step(60);
                                            if (interpreter.intResult == 0) {
                                                pc = 43;
                                            }
                                            continue;
                                        }
                                    case -22:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Object receiver = interpreter.objectResult;
                                            long longValue;
                                            try {
                                                Object[] classOut;
                                                decode((byte) stringTable2[2902], (short) 2977, (short) stringTable2[2], classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) stringTable2[18897], (short) 2992, (short) stringTable2[76], nameOut = new Object[1]);
                                                longValue = (Long) targetClass.getMethod((String) nameOut[0], null).invoke(receiver, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.longOperand = longValue;
                                            interpreter.step(21);
                                            continue;
                                        }
                                    case -21:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            interpreter.objectOperand = interpreter.objectResult;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -20:
                                        {
                                            interpreter.intOperand = 3;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Object receiver = interpreter.objectResult;
                                            interpreter.step(25);
                                            Object first = interpreter.objectResult;
                                            interpreter.step(25);
                                            Object second = interpreter.objectResult;
                                            Object result;
                                            try {
                                                Object[] args = new Object[2];
                                                args[1] = second;
                                                args[0] = first;
                                                Object[] classOut;
                                                decode((byte) stringTable2[2902], (short) 2931, (short) stringTable2[299], classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) (PhoenixInterface.mask & 0x7f), (short) 2954, (short) stringTable2[35],
                                                        nameOut = new Object[1]);
                                                String methodName = (String) nameOut[0];
                                                Class[] paramTypes = new Class[2];
                                                Object[] paramOut;
                                                decode((byte) stringTable2[2902], (short) 2916, (short) stringTable2[2], paramOut = new Object[1]);
                                                paramTypes[0] = Class.forName((String) paramOut[0]);
                                                Object[] secondParamOut;
                                                decode((byte) -stringTable2[2843], (short) 2959, (short) stringTable2[29], secondParamOut = new Object[1]);
                                                paramTypes[1] = Class.forName((String) secondParamOut[0]);
                                                result = targetClass.getMethod(methodName, paramTypes).invoke(receiver, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.objectOperand = result;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -19:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(8);
                                            int length = interpreter.intResult;
                                            Object[] classOut;
                                            decode((byte) stringTable2[2902], (short) 2916, (short) stringTable2[2], classOut = new Object[1]);
                                            interpreter.objectOperand = Array.newInstance(Class.forName((String) classOut[0]), length);
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -18:
                                        {
                                            interpreter.intOperand = 3;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Class owner = (Class) interpreter.objectResult;
                                            interpreter.step(25);
                                            String name = (String) interpreter.objectResult;
                                            interpreter.step(25);
                                            interpreter.objectOperand = owner.getDeclaredMethod(name, (Class[]) interpreter.objectResult);
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -17:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(8);
                                            interpreter.objectOperand = new Class[interpreter.intResult];
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -16:
                                        {
                                            interpreter.intOperand = 2;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            int[] chars = (int[]) interpreter.objectResult;
                                            interpreter.step(8);
                                            Object[] textOut;
                                            decodeChars(chars, interpreter.intResult, textOut = new Object[1]);
                                            interpreter.objectOperand = (String) textOut[0];
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -15:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(8);
                                            int operand = interpreter.intResult;
                                            int intValue;
                                            try {
                                                Object[] args = {operand};
                                                Object[] classOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 2891, (short) stringTable2[2909],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 2912, (short) stringTable2[45], nameOut = new Object[1]);
                                                intValue = (Integer) targetClass.getMethod((String) nameOut[0], int.class)
                                                        .invoke(null, args);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.intOperand = intValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -14:
                                        {
                                            interpreter.objectOperand = new int[]{};
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -13:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            interpreter.objectOperand = Class.forName((String) interpreter.objectResult);
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -12:
                                        {
                                            interpreter.intOperand = 1;
                                            interpreter.step(7);
                                            interpreter.step(25);
                                            Object receiver = interpreter.objectResult;
                                            Object result;
                                            try {
                                                Object[] classOut;
                                                decode((byte) stringTable2[2902], (short) 81, (short) stringTable2[2], classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) (PhoenixInterface.mask & 0x7f), (short) 359, (short) stringTable2[35],
                                                        nameOut = new Object[1]);
                                                result = targetClass.getMethod((String) nameOut[0], null).invoke(receiver, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.objectOperand = result;
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -11:
                                        {
                                            interpreter.intOperand = 3;
                                            interpreter.step(7);
                                            interpreter.step(8);
                                            byte keyByte = (byte) interpreter.intResult;
                                            interpreter.step(8);
                                            int offset = interpreter.intResult;
                                            interpreter.step(25);
                                            Object[] textOut;
                                            decodeWithKey(keyByte, offset, (String) interpreter.objectResult, textOut = new Object[1]);
                                            interpreter.objectOperand = (String) textOut[0];
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -10:
                                        {
                                            interpreter.objectOperand = "";
                                            interpreter.step(24);
                                            continue;
                                        }
                                    case -9:
                                        {
                                            int intValue;
                                            try {
                                                Object[] classOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 2870, (short) stringTable2[41],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                byte nameKey = (byte) stringTable2[21845];
                                                Object[] nameOut;
                                                decode(nameKey, (short) (nameKey | 0xb06), (short) stringTable2[45], nameOut = new Object[1]);
                                                intValue = (Integer) targetClass.getMethod((String) nameOut[0], null)
                                                        .invoke(null, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.intOperand = intValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -8:
                                        {
                                            int intValue;
                                            try {
                                                Object[] classOut;
                                                decode((byte) (PhoenixInterface.mask & 0x77), (short) 2823, (short) stringTable2[2953],
                                                        classOut = new Object[1]);
                                                Class targetClass = Class.forName((String) classOut[0]);
                                                Object[] nameOut;
                                                decode((byte) -stringTable2[3256], (short) 2852, (short) stringTable2[29], nameOut = new Object[1]);
                                                intValue = (Integer) targetClass.getMethod((String) nameOut[0], null)
                                                        .invoke(null, null);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            interpreter.intOperand = intValue;
                                            interpreter.step(1);
                                            continue;
                                        }
                                    case -7:
                                        {
                                            interpreter.longOperand = 1968L;
                                            interpreter.step(21);
                                            continue;
                                        }
                                    case -6:
                                        pc = 120;
                                        continue;
                                    case -5:
                                        pc = 492;
                                        continue;
                                    case -4:
                                        {
                                            interpreter.step(14);
                                            if (interpreter.intResult == 0) {
                                                pc = 8;
                                            }
                                            continue;
                                        }
                                    case -3:
                                        {
                                            interpreter.longOperand = -1L;
                                            interpreter.step(21);
                                            continue;
                                        }
                                    case -2:
                                        {
                                            Object field = FieldCache.get(1835436013);
                                            if (field == null) {
                                                int offset = 613 + ImageFormat.getBitsPerPixel(0);
                                                char keyChar = (char) (35630 + Gravity.getAbsoluteGravity(0, 0));
                                                int length = 71 - AndroidCharacter.getMirror('0');
                                                byte seed = (byte) 0;
                                                Object[] nameOut;
                                                decodeName(seed, (byte) seed, (byte) encodedNames.length, nameOut = new Object[1]);
                                                field = FieldCache.resolve(offset, keyChar, length, -1922521868, false, (String) nameOut[0], null);
                                            }
                                            interpreter.longOperand = ((Field) field).getLong(null);
                                            interpreter.step(21);
                                            continue;
                                        }
                                    case -1:
                                        pc = 457;
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        } catch (Throwable thrown) {
                            // Routes exceptions raised inside guarded ranges to their handlers.
                            pc--;
                            Object[] classOut;
                            decode((byte) stringTable2[2902], (short) 3504, (short) stringTable2[29], classOut = new Object[1]);
                            if (Class.forName((String) classOut[0]).isInstance(thrown) && pc >= 125 && pc < 151) {
                                pc = 153;
                            } else if (thrown instanceof PhoenixException && pc >= 273 && pc < 323) {
                                pc = 323;
                            } else {
                                Object[] fallbackOut;
                                decode((byte) stringTable2[2902], (short) 3351, (short) stringTable2[29], fallbackOut = new Object[1]);
                                if (!Class.forName((String) fallbackOut[0]).isInstance(thrown) || pc < 273 || pc >= 323) {
                                    throw thrown;
                                }
                                pc = 346;
                            }
                            interpreter.objectOperand = thrown;
                            interpreter.step(40);
                        }
                    }
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
