package app.ipc;

import java.util.ArrayList;
import java.util.List;

import vision.LabelRule;

/** Stand-in for the vision flags' label rule set: which labels each level range admits. */
public final class LabelRuleSet {

  public final List<LabelRule> rules = new ArrayList<>();
}
