/*
 * Holds a position and a list of option strings, both set directly by callers.
 */
package wukong.paradice.thric.model;

import java.util.List;

public class GuessAddModel {
    public int pos;
    public List<String> options;
}
