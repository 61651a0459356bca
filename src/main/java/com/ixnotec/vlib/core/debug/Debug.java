/*
 * Prints messages to standard output through the out overloads and to standard error through the
 * err overloads, and each does nothing unless the shared static flag enabled is true. The flag is
 * read on every call, so setting it to false silences all later output at once. Separate overloads
 * take each primitive type, String and Object and pass the value to the matching println. err also
 * accepts an exception or an array of stack trace elements.
 */
package com.ixnotec.vlib.core.debug;

/**
 * The Simple Debugger
 */
public class Debug {
    /**
     * Shared by every overload; it starts true, so output stays on until some code sets it to
     * false.
     */
    public static boolean enabled = true;

    public static void out(boolean msg){
        if(enabled == true)
            System.out.println(msg);
    }

    public static void out(byte msg){
        if(enabled == true)
            System.out.println(msg);
    }

    public static void out(short msg){
        if(enabled == true)
            System.out.println(msg);
    }

    public static void out(int msg){
        if(enabled == true)
            System.out.println(msg);
    }

    public static void out(long msg){
        if(enabled == true)
            System.out.println(msg);
    }

    public static void out(float msg){
        if(enabled == true)
            System.out.println(msg);
    }

    public static void out(double msg){
        if(enabled == true)
            System.out.println(msg);
    }

    public static void out(char msg){
        if(enabled == true)
            System.out.println(msg);
    }

    public static void out(String msg){
        if(enabled == true)
            System.out.println(msg);
    }

    public static void out(Object msg){
        if(enabled == true)
            System.out.println(msg);
    }

    /**
     * Prints each element on its own line in array order; an empty array prints nothing.
     */
    public static void err(StackTraceElement[] stackTraceElements) {
        if(enabled == true){
            for(StackTraceElement ste: stackTraceElements){
                System.err.println(ste.toString());
            }
        }
    }

    public static void err(Exception e){
        if(enabled == true){
            // printStackTrace writes to standard error, the same stream as the other err
            // overloads.
            e.printStackTrace();
        }
    }

    public static void err(boolean msg){
        if(enabled == true)
            System.err.println(msg);
    }

    public static void err(byte msg){
        if(enabled == true)
            System.err.println(msg);
    }

    public static void err(short msg){
        if(enabled == true)
            System.err.println(msg);
    }

    public static void err(int msg){
        if(enabled == true)
            System.err.println(msg);
    }

    public static void err(long msg){
        if(enabled == true)
            System.err.println(msg);
    }

    public static void err(float msg){
        if(enabled == true)
            System.err.println(msg);
    }

    public static void err(double msg){
        if(enabled == true)
            System.err.println(msg);
    }

    public static void err(char msg){
        if(enabled == true)
            System.err.println(msg);
    }

    public static void err(String msg){
        if(enabled == true)
            System.err.println(msg);
    }

    public static void err(Object msg){
        if(enabled == true)
            System.err.println(msg);
    }
}
