// Stand-in for the on-device smart reply library's native predictor (PredictorJni, a TFLite model
// behind JNI; not served on Maven Central). This engine reads plain rules from the mapped model
// file (the asset hobbes.tflite, our own text format described in that file) and applies the
// input, context and output regex blacklists. Result codes are those of SmartReplyResult.
package com.google.android.gms.predictondevice.jni;

import android.content.Context;

import com.google.android.gms.predictondevice.ReplyContextElement;
import com.google.android.gms.predictondevice.SmartReply;
import com.google.android.gms.predictondevice.SmartReplyResult;

import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

public class PredictorJni {

  private static final AtomicLong nextHandle = new AtomicLong(1);
  private static final Map<Long, Model> models = new ConcurrentHashMap<>();

  public PredictorJni(Context context) {}

  /** Loads the rules in the mapped model file; returns the handle, or 0 when the file holds none. */
  public long a(MappedByteBuffer buffer) {
    ByteBuffer bytes = buffer.duplicate();
    bytes.rewind();
    Model model = Model.parse(StandardCharsets.UTF_8.decode(bytes).toString());
    if (model.rules.isEmpty()) {
      return 0;
    }
    long handle = nextHandle.getAndIncrement();
    models.put(handle, model);
    return handle;
  }

  /** Suggests up to {@code limit} replies to the newest message (the last element). */
  public SmartReplyResult b(long handle, List<ReplyContextElement> conversation, int limit) {
    Model model = models.get(handle);
    if (model == null) {
      return new SmartReplyResult(SmartReplyResult.STATUS_ENGINE_ERROR, null);
    }
    if (conversation.isEmpty()) {
      return new SmartReplyResult(SmartReplyResult.STATUS_NO_GOOD_ANSWERS, null);
    }
    String newest = conversation.get(conversation.size() - 1).text;
    if (matchesAny(model.inputBlacklist, newest) || matchesAny(model.sensitive, newest)) {
      return new SmartReplyResult(SmartReplyResult.STATUS_SENSITIVE_TOPIC, null);
    }
    for (int k = 0; k < conversation.size() - 1; k++) {
      if (matchesAny(model.contextBlacklist, conversation.get(k).text)) {
        return new SmartReplyResult(SmartReplyResult.STATUS_SENSITIVE_TOPIC, null);
      }
    }
    for (Rule rule : model.rules) {
      if (!rule.trigger.matcher(newest).find()) {
        continue;
      }
      List<SmartReply> replies = new ArrayList<>();
      for (SmartReply reply : rule.replies) {
        if (replies.size() < limit && !matchesAny(model.outputBlacklist, reply.a)) {
          replies.add(reply);
        }
      }
      if (replies.isEmpty()) {
        return new SmartReplyResult(SmartReplyResult.STATUS_NO_GOOD_ANSWERS, null);
      }
      return new SmartReplyResult(SmartReplyResult.STATUS_OK, replies);
    }
    return new SmartReplyResult(SmartReplyResult.STATUS_NO_GOOD_ANSWERS, null);
  }

  /** Releases the model behind the handle. */
  public void c(long handle) {
    models.remove(handle);
  }

  /**
   * Installs the three comma-separated regex lists (each matched against a whole text); returns
   * how many patterns were installed, or -1 for an unknown handle.
   */
  public int setBlacklists(long handle, String input, String context, String output) {
    Model model = models.get(handle);
    if (model == null) {
      return -1;
    }
    model.inputBlacklist = compileList(input);
    model.contextBlacklist = compileList(context);
    model.outputBlacklist = compileList(output);
    return model.inputBlacklist.size() + model.contextBlacklist.size() + model.outputBlacklist.size();
  }

  private static List<Pattern> compileList(String list) {
    List<Pattern> patterns = new ArrayList<>();
    if (list == null) {
      return patterns;
    }
    for (String regex : list.split(",")) {
      if (regex.isEmpty()) {
        continue;
      }
      patterns.add(Pattern.compile(regex));
    }
    return patterns;
  }

  private static boolean matchesAny(List<Pattern> patterns, String text) {
    for (Pattern pattern : patterns) {
      if (pattern.matcher(text).matches()) {
        return true;
      }
    }
    return false;
  }

  private static final class Rule {
    final Pattern trigger;
    final List<SmartReply> replies = new ArrayList<>();

    Rule(Pattern trigger) {
      this.trigger = trigger;
    }
  }

  private static final class Model {
    final List<Rule> rules = new ArrayList<>();
    final List<Pattern> sensitive = new ArrayList<>();
    volatile List<Pattern> inputBlacklist = Collections.emptyList();
    volatile List<Pattern> contextBlacklist = Collections.emptyList();
    volatile List<Pattern> outputBlacklist = Collections.emptyList();

    /**
     * Lines: "# ..." comments; "sensitive REGEX"; "rule REGEX" starts a rule, followed by
     * "CONFIDENCE REPLY" lines, best first.
     */
    static Model parse(String text) {
      Model model = new Model();
      Rule current = null;
      for (String raw : text.split("\n")) {
        String line = raw.trim();
        if (line.isEmpty() || line.startsWith("#")) {
          continue;
        }
        int space = line.indexOf(' ');
        String head = line.substring(0, space);
        String rest = line.substring(space + 1).trim();
        if (head.equals("sensitive")) {
          model.sensitive.add(Pattern.compile(rest));
        } else if (head.equals("rule")) {
          current = new Rule(Pattern.compile(rest));
          model.rules.add(current);
        } else {
          current.replies.add(new SmartReply(rest, Float.parseFloat(head)));
        }
      }
      return model;
    }
  }
}
