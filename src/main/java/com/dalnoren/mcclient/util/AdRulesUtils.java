/*
 * Chooses which ad-server rule to show by testing each rule's condition against the device's
 * current clock, then comparing how far each matching rule is from its impressions goal. A
 * condition is a JSON array of nodes whose first element is the root. The and, or and not nodes
 * point at other nodes by array index, and leaf nodes compare a clock variable with a literal.
 * Both sides of a leaf are turned into longs according to the variable name, so the literal is
 * read in the same unit as the clock value. The rules themselves come from a JSON array through
 * convertJsonArrayToAdRules.
 */
package com.dalnoren.mcclient.util;

import android.util.Log;

import com.dalnoren.mcclient.adapters.advertisment.AdServerRule;
import com.dalnoren.mcclient.protocol.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdRulesUtils {

	/**
	 * Evaluates the passed JSON body, which must be an array representing a multiConditionRule.
	 * 
	 * @param jsonBody
	 * @throws JSONException
	 * @throws ParseException 
	 */
	public static boolean evalJsonArrayRule(String jsonBody) throws JSONException, ParseException { 
		
		// A body that is not a JSON array throws JSONException here, and an empty array throws it
		// when element 0 is read.
		JSONArray jsonArray = new JSONArray(jsonBody);
		JSONObject mainRule = jsonArray.getJSONObject(0); // The root of a multicondition rule is its first element
		// Example:
		// [{operator:and,leftOperandNode:1,rightOperandNode:2},{operator:>=,leftOperandVariable:hour,rightOperandLiteral:9},{operator:<,leftOperandVariable:hour,rightOperandLiteral:18}]
		// is true from 09:00 through 17:59.
		return evalJsonObjectCondition(mainRule, jsonArray);
		
	} // End evalJsonArrayRule()
	
	/** Returns true if the condition is matched, otherwise false */
	private static boolean evalJsonObjectCondition(JSONObject ruleBlock, JSONArray originalRule) throws JSONException, ParseException {
		
		boolean result = true;
		
		// Every node needs an operator. The three logical operators recurse into other nodes of
		// the same array, and anything else is handled as a leaf comparison.
		String conditionOperator = ruleBlock.getString(OPERATOR);

		if (conditionOperator.equals(AND)) {
			
			// Operand nodes are indices into originalRule; an index outside the array makes
			// getJSONObject throw JSONException.
			int leftNodeIndex = ruleBlock.getInt(LEFT_OPERAND_NODE);
			int rightNodeIndex = ruleBlock.getInt(RIGHT_OPERAND_NODE);
		
			result = evalJsonObjectCondition(originalRule.getJSONObject(leftNodeIndex), originalRule);
			// Short-circuits: the right node is evaluated only when the left one held, so an error
			// in the right node surfaces only in that case.
			if (result) 
				result = evalJsonObjectCondition(originalRule.getJSONObject(rightNodeIndex), originalRule);
		
		} else if (conditionOperator.equals(OR)) {
			
			int leftNodeIndex = ruleBlock.getInt(LEFT_OPERAND_NODE);
			int rightNodeIndex = ruleBlock.getInt(RIGHT_OPERAND_NODE);
		
			// Also short-circuits: the right node is read only when the left one is false.
			if (evalJsonObjectCondition(originalRule.getJSONObject(leftNodeIndex), originalRule))
				result = true;
			else if (evalJsonObjectCondition(originalRule.getJSONObject(rightNodeIndex), originalRule))
				result = true;
			else 
				result = false;
		
		} else if (conditionOperator.equals(NOT)) { // Left operand contains the node to apply NOT
			
			// Only leftOperandNode is read for not; any rightOperandNode on this node is ignored.
			int leftNodeIndex = ruleBlock.getInt(LEFT_OPERAND_NODE);
			JSONObject leftOperand = originalRule.getJSONObject(leftNodeIndex);
			result = (!evalJsonObjectCondition(leftOperand, originalRule));
		
		} else {
			
			// Both values are derived from the left variable's name, so a date literal is parsed
			// as dd/MM/yyyy and a time literal as HH:mm before comparing.
			String leftVariable = ruleBlock.getString(LEFT_OPERAND_VARIABLE);
			long fieldLeftValue = getValueForVariable(leftVariable);
			
			String literal = ruleBlock.getString(RIGHT_OPERAND_LITERAL);
			long fieldRightValue = getValueForLiteral(leftVariable, literal);
			
			// Plain comparison of two longs; for example hour 14 against literal 9 with >= gives
			// 14 >= 9, which is true.
			if (conditionOperator.equals(EQUALS)) {
				result = (fieldLeftValue == fieldRightValue);
			} else if (conditionOperator.equals(NOT_EQUALS)) {
				result = (fieldLeftValue != fieldRightValue);
			} else if (conditionOperator.equals(LT)) {
				result = (fieldLeftValue < fieldRightValue);
			} else if (conditionOperator.equals(LTE)) {
				result = (fieldLeftValue <= fieldRightValue);
			} else if (conditionOperator.equals(GT)) {
				result = (fieldLeftValue > fieldRightValue);
			} else if (conditionOperator.equals(GTE)) {
				result = (fieldLeftValue >= fieldRightValue);
			} else {
				// An operator that is neither logical nor one of the six comparisons makes this
				// leaf false.
				result = false;
			}
		} 
		
		return result; 
	} // End evalJsonObjectCondition()


	/**
	 * Returns the numeric value for the system variable
	 * 
	 * @param varName
	 */
	private static long getValueForVariable(String varName) {
		
		long value;
		// Each call reads the clock afresh in the default time zone, so separate leaves of one
		// rule can see slightly different instants.
		Calendar cal = Calendar.getInstance();
		if (varName.equals(HOUR_VAR))
			value = cal.get(Calendar.HOUR_OF_DAY);
		else if (varName.equals(MINUTES_VAR))
			value = cal.get(Calendar.MINUTE);
		else if (varName.equals(DAY_VAR))
			value = cal.get(Calendar.DAY_OF_MONTH);
		else if (varName.equals(MONTH_VAR))
			value = cal.get(Calendar.MONTH) + 1; // because MONTH is 0-based
		else if (varName.equals(YEAR_VAR))
			value = cal.get(Calendar.YEAR);
		else if (varName.equals(DATETIME_VAR))
			value = cal.getTimeInMillis();
		else if (varName.equals(DATE_VAR)) {
			// Truncating to local midnight makes this equal to the millis that dateFormatter gives
			// for today's dd/MM/yyyy string, so = matches the whole day.
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
			value = cal.getTimeInMillis();
		} else if (varName.equals(TIME_VAR)) {
			// Zero-padding builds the HH:mm shape that getIntValueForTime needs: 9:05 becomes
			// 09:05, which converts to 9*60+5 = 545 minutes.
			String currentHour = "" + cal.get(Calendar.HOUR_OF_DAY);
			if (currentHour.length() < 2)
				currentHour = "0" + currentHour;
			String currentMinute = "" + cal.get(Calendar.MINUTE);
			if (currentMinute.length() < 2)
				currentMinute = "0" + currentMinute;
			String timeString = currentHour + ":" + currentMinute;
			value = getIntValueForTime(timeString);
		} else
			value = -1;
		
		return value;
	}

	/**
	 * Returns the numeric value of the passed literal
	 * 
	 * @param varName
	 * @param strValue
	 * @throws ParseException 
	 */
	private static long getValueForLiteral(String varName, String strValue) throws ParseException {
		
		long value;
		// Calendar-field literals are plain decimal numbers. A non-numeric literal throws
		// NumberFormatException, which is unchecked and escapes this method.
		if (varName.equals(HOUR_VAR))
			value = new Long(strValue);
		else if (varName.equals(MINUTES_VAR))
			value = new Long(strValue);
		else if (varName.equals(YEAR_VAR))
			value = new Long(strValue);
		else if (varName.equals(MONTH_VAR))
			value = new Long(strValue);
		else if (varName.equals(DAY_VAR))
			value = new Long(strValue);
		else if (varName.equals(DATE_VAR)) {
			// Parsed as midnight in the default time zone, which matches how the date variable is
			// truncated.
			Date date = dateFormatter.parse(strValue);
			value = date.getTime();
		} else if (varName.equals(DATETIME_VAR)) {
			// The pattern includes a numeric zone offset Z, so the literal carries its own zone
			// and compares as an absolute instant.
			Date date = datetimeFormatter.parse(strValue);
			value = date.getTime();
		} else if (varName.equals(TIME_VAR)) {
			// Time literals become minutes since midnight, the same unit as the time variable.
			value = getIntValueForTime(strValue);
		} else
			value = -1;
		
		return value;
	}
	
	/**
	 * Converts HH:mm to minutes after midnight by fixed positions, with the hour from characters
	 * 0-1 and the minute from 3-4, so 23:59 gives 1439. A one-digit hour such as 9:30 fails
	 * because its first two characters, 9:, are not a number.
	 */
	private static int getIntValueForTime(String time) {
		int hour = new Integer(time.substring(0, 2));
		int minute = new Integer(time.substring(3, 5));
		return (hour * 60 + minute);
	}

	
	/**
	 * Patterns that date and datetime literals must follow; a literal that does not fit throws
	 * ParseException out of rule evaluation.
	 */
	public static SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
	public static SimpleDateFormat datetimeFormatter = new SimpleDateFormat("dd/MM/yyyy HH:mm Z");
	
	/**
	 * JSON keys read from each node of a condition array.
	 */
	private static final String LEFT_OPERAND_NODE = "leftOperandNode";
	private static final String RIGHT_OPERAND_NODE = "rightOperandNode";
	private static final String LEFT_OPERAND_VARIABLE = "leftOperandVariable";
	private static final String RIGHT_OPERAND_LITERAL = "rightOperandLiteral";
	private static final String OPERATOR = "operator";
	private static final String PARENT_INDEX = "parentIndex";
	
	/** Available variables */
	private static final String DAY_VAR = "day";
	private static final String TIME_VAR = "time";
	private static final String HOUR_VAR = "hour";
	private static final String MINUTES_VAR = "minutes";
	private static final String DATETIME_VAR = "datetime";
	private static final String DATE_VAR = "date";
	private static final String YEAR_VAR = "year";
	private static final String MONTH_VAR = "month";
	
	/** Available operators */
	private static final String AND = "and";
	private static final String OR = "or";
	private static final String NOT = "not";
	private static final String EQUALS = "=";
	private static final String NOT_EQUALS = "<>";
	private static final String LT = "<";
	private static final String LTE = "<=";
	private static final String GT = ">";
	private static final String GTE = ">=";
	
	
	/**
	 * JSON keys read by convertJsonToAdRule; all of them are required.
	 */
	private static final String RULE_EXPRESSION_JSON_PARAM = "ruleExpression";
	private static final String SERVICE_JSON_PARAM = "service";
	private static final String VIEWER_JSON_PARAM = "viewer";
	private static final String DESTINATION_JSON_PARAM = "destination";
	private static final String VIEWER_PARAMS_JSON_PARAM = "viewerParameters";
	private static final String AD_SERVER_ID_JSON_PARAM = "adServerIdentifier";
	private static final String MIN_TIME_JSON_PARAM = "minTime";
	private static final String MAX_TIME_JSON_PARAM = "maxTime";
	private static final String HIDE_TIME_JSON_PARAM = "hideTime";
	private static final String IMPRESSIONS_GOAL_JSON_PARAM = "impressionsGoal";
	
	
	/**
	 * This method returns the next chosable advertisement to be shown, if available.
	 * @param adRules
	 * @param totalImpressions
	 */
	public static AdServerRule getNextAdServerRule(List<AdServerRule> adRules, int totalImpressions) {
		// Keeps the first valid matching rule. Each later valid matching rule replaces it when
		// that rule is further below its impressions goal, measured in whole percentage points of
		// totalImpressions.
		AdServerRule nextToShow = null;
		for (AdServerRule adRule : adRules) {
			try {
				if (nextToShow == null) {
					// Invalid rules are skipped and never become the candidate.
					if (!adRule.isInvalid()) {
						if (AdRulesUtils.matchRule(adRule.getExpression()) ) {
							nextToShow = adRule;
						}
						
					}
				} else { // We check next rule impressions to show vs the first valid we found (nextToShow)
					if (!adRule.isInvalid()) {
						if (AdRulesUtils.matchRule(adRule.getExpression())) {
							int nextRuleGoal = adRule.getImpressionsGoalPercentage();
							float nextRulePercentageshown = 0;
							// This rule's share of all impressions, truncated to an int just
							// below. For example, 20 of 100 impressions is 20%, so a goal of 50
							// leaves 30 points to cover.
							nextRulePercentageshown = ((float)adRule.getImpressionsCount() / (float)totalImpressions) * 100;
							int forNextRule = nextRuleGoal - (int)nextRulePercentageshown;
							
							int nextToShowGoal = nextToShow.getImpressionsGoalPercentage();
							float nextToShowPercentageshown = 0;
							nextToShowPercentageshown = ((float)nextToShow.getImpressionsCount() / (float)totalImpressions) * 100;
							int forFirstOneFound = nextToShowGoal -  (int)nextToShowPercentageshown;
							
							// If it still has more to cover than the first valid we found
							if ((forNextRule > forFirstOneFound && forNextRule > 0) || 
								(forFirstOneFound < 0)) { // Also if the one we have already found has exceeded its goal, we substitute it by this one
								
								nextToShow = adRule;
							}
						}
					}
				}
			} catch (Exception e) {
				// Any failure while reading or matching one rule, such as a malformed expression
				// or literal, is logged and only that rule is skipped; the loop goes on with the
				// next rule.
				String expression = adRule.getExpression();
				Log.e("Advertismsent", "Error processing ad rule with expression :" + expression, e);
			}
		}
		// Null when the list is empty or no valid rule matched.
		return nextToShow;
	}

	private static boolean matchRule(String expresion) throws JSONException, ParseException {
		boolean matched = false;

		// An expression that Utils.isStringVoid reports as void means the rule has no condition,
		// so it matches without evaluation.
		if (Utils.isStringVoid(expresion)) {
			matched = true;
		} else {
			matched = evalJsonArrayRule(expresion);
		}

		return matched;
	}
	
	public static List<AdServerRule> convertJsonArrayToAdRules(String jsonAdRules) throws JSONException {
		List<AdServerRule> ads = new ArrayList<AdServerRule>();
		// Any element that is not an object, or that lacks a required key, throws JSONException
		// and no list is returned.
		JSONArray jsonArray = new JSONArray(jsonAdRules);
		int length = jsonArray.length();
		for (int i=0; i<length; i++) {
			JSONObject jsonObj = jsonArray.getJSONObject(i);
			AdServerRule rule = convertJsonToAdRule(jsonObj);
			ads.add(rule);
		}
		return ads;
	}
	
	/**
	 * Every key is read with getString or getInt, so a missing key or a non-numeric int field
	 * throws JSONException. The ruleExpression is kept as a string and is parsed only when
	 * matchRule runs.
	 */
	public static AdServerRule convertJsonToAdRule(JSONObject jsonObj) throws JSONException {
		AdServerRule rule = new AdServerRule();
		rule.setServiceName(jsonObj.getString(SERVICE_JSON_PARAM));
		rule.setDestinationId(jsonObj.getInt(DESTINATION_JSON_PARAM));
		rule.setViewerName(jsonObj.getString(VIEWER_JSON_PARAM));
		rule.setViewerParams(jsonObj.getString(VIEWER_PARAMS_JSON_PARAM));
		rule.setAdServerId(jsonObj.getInt(AD_SERVER_ID_JSON_PARAM));
		rule.setExpression(jsonObj.getString(RULE_EXPRESSION_JSON_PARAM));
		rule.setMinTime(jsonObj.getInt(MIN_TIME_JSON_PARAM));
		rule.setMaxTime(jsonObj.getInt(MAX_TIME_JSON_PARAM));
		rule.setHideTime(jsonObj.getInt(HIDE_TIME_JSON_PARAM));
		rule.setImpressionsGoalPercentage(jsonObj.getInt(IMPRESSIONS_GOAL_JSON_PARAM));
		
		return rule;
	}

}
