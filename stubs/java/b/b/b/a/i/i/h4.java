// Stand-in for an interface of ML Kit's smart reply logging (shaded): a marker for the events the
// predictor logger (c4) takes; the logger writes their public fields.
package b.b.b.a.i.i;

public interface h4 {}
