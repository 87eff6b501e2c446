// Stand-in for an interface of ML Kit's smart reply logging (shaded): a log event built when it
// is logged.
package b.b.b.a.i.i;

public interface i3 {
  s.a_2 h();
}
