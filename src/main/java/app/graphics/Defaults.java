/*
 * Exposes one shared Toolkit, a DefaultToolkit created when the class loads, through a public
 * static field.
 */
package app.graphics;

import app.toolkit.DefaultToolkit;

public abstract class Defaults {
  public static Toolkit defaultToolkit = new DefaultToolkit();
}
