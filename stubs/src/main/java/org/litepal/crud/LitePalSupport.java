// Stand-in for LitePal's LitePalSupport (not the real library): the base class of models.
package org.litepal.crud;

public class LitePalSupport {
}
