package app.supplier;

import app.ipc.LabelRuleSet;

/** Stand-in for the vision classifier's config flags: the label rule set. */
public interface ConfigFlags {

  LabelRuleSet ruleSet();
}
