/*
 * Reply shape with a status code, a message and a nested obj holding privContent, plus named code
 * values.
 */
package wukong.paradice.thric.model;

public class PolicyModel {
    public static final int SUCCESSCODE = 200;
    public static final int ERRORCODE = 0;
    public static final int USEREXISTCODE = 1;
    public int code;
    public String msg;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }
}
