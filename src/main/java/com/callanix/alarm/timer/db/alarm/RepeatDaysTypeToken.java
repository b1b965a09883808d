/*
 * Captures List<Integer> as a Gson type token for generic deserialization.
 */
package com.callanix.alarm.timer.db.alarm;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class RepeatDaysTypeToken extends TypeToken<List<Integer>> {}
