/*
 * Flash-card drill for one arithmetic operation, chosen by the integer "operation" extra. onCreate
 * builds every operand pair for that operation as "a,b" strings, shuffles them once, and shows the
 * first pair as a question. Taps alternate between two states: the answer button reveals the
 * result and shows the next button, and the next button shows the following question and brings
 * the answer button back. Both handlers share currentQuestion, which advances after an answer and
 * wraps to 0 at the end of the list.
 */
package com.talnoza.kidapps13in1.FlashMath;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.talnoza.kidapps13in1.R;

import java.util.ArrayList;
import java.util.Collections;

public class MathCard extends Activity implements OnClickListener{
	
	private ImageView answer;
	private TextView mathExp;
	private ImageView next;
	private ImageView home_btn;
	/**
	 * Each entry is "first,second"; the comma is the only separator, and both halves parse back
	 * with Integer.parseInt in showAnswer.
	 */
	private ArrayList<String> operands;
	private String operator;
	private int operation;
	private int currentQuestion;
	@Override
	protected void onStart() {
		super.onStart();
		try {
			FlurryAgent.onStartSession(this, getString(R.string.flurry_api_key));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
		try {
			FlurryAgent.onEndSession(this);			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commonmath);
		operands = new ArrayList<String>();
		mathExp = (TextView) findViewById(R.id.firstNumber);
		answer = (ImageView) findViewById(R.id.anssign);
		answer.setOnClickListener(this);
		next = (ImageView) findViewById(R.id.next_btn);
		next.setOnClickListener(this);
		// The next button appears only once the answer is shown.
		next.setVisibility(View.INVISIBLE);
		home_btn = (ImageView) findViewById(R.id.anshome);
		home_btn.setOnClickListener(this);
		// The code must be set before generateQuestions, which switches on it to pick the operator
		// and the operand ranges.
		operation = getIntent().getExtras().getInt("operation");
		generateQuestions();
		// Shuffling once here fixes the order for the whole session, so wrapping later replays
		// this same order.
		Collections.shuffle(operands);
		currentQuestion = 0;
		showNextQuestion();
	}
	private void showNextQuestion() {
		// After the last card, currentQuestion equals the list size and resets to 0; for example,
		// the 121 addition cards go back to index 0 after index 120.
		if (currentQuestion >= operands.size()) {
			currentQuestion = 0;
		}
		String expression = operands.get(currentQuestion);
		int positionOfSeperator = expression.indexOf(',');
		// Example: "7,3" with operator "-" gives "7 - 3 = ?".
		String question = expression.substring(0, positionOfSeperator) + " " + operator + " "
				+ expression.substring(positionOfSeperator + 1) + " = ?";
		mathExp.setText(question);
	}
	private void generateQuestions() {
		switch (operation) {
		case 1:
			operator = "+";
				// Every pair from 0 to 10 on both sides gives 121 cards; multiplication uses the
				// same range.
				for (int i = 0; i <= 10; i++) {
					for (int j = 0; j <= 10; j++) {
						operands.add(i + "," + j);
					}
						}
			break;
		case 2:
			operator = "-";
				// j never exceeds i, so differences are never negative, and i stops at 1, so 0 - 0
				// is left out; this gives 65 cards.
				for (int i = 10; i > 0; i--) {
					for (int j = 0; j <= i ; j++) {
						operands.add(i + "," + j);
					}
				}
			break;
		case 3:
			operator = "X";
				for (int i = 0; i <= 10; i++) {
					for (int j = 0; j <= 10; j++) {
						operands.add(i + "," + j);
					}
				}
		
			break;
		case 4:
			operator = "\u00f7";
				for (int i = 0; i <= 10; i++) {
					// j starts at 1, so no divisor is zero, and i%j==0 keeps only exact quotients;
					// for example, 6 keeps divisors 1, 2, 3 and 6. This yields 37 cards, 10 of
					// them with 0 as the dividend.
					for (int j = 1; j <= 10; j++) {
						if(i%j==0)
						operands.add(i + "," + j);
					}
				}
			break;
		default:
			break;
		}

	}

		public void onClick(View v) {
		switch (v.getId()) {
		case R.id.anshome:
			finish();
			break;
		case R.id.next_btn:
			showNextQuestion();
			next.setVisibility(View.INVISIBLE);
			answer.setVisibility(View.VISIBLE);
			
			break;
		case R.id.anssign:
			showAnswer();
			answer.setVisibility(View.INVISIBLE);
			next.setVisibility(View.VISIBLE);
			// Advancing here rather than in the next handler means showNextQuestion reads the card
			// after the one just answered; the index can equal the list size until
			// showNextQuestion wraps it.
			currentQuestion++;
			
			break;
		default:
			break;
		}
		
	}
	private void showAnswer() {
		String expression = operands.get(currentQuestion);
		int positionOfSeperator = expression.indexOf(',');
		int firstOperand = Integer.parseInt(expression.substring(0,
				positionOfSeperator));
		int secondOperand = Integer.parseInt(expression
				.substring(positionOfSeperator + 1));
		int answer = 0;
		switch (operation) {
		case 1:
			answer = firstOperand + secondOperand;
			break;
		case 2:
			answer = firstOperand - secondOperand;
			break;
		case 3:
			answer = firstOperand * secondOperand;
			break;
		case 4:
			// The quotient is exact because generateQuestions kept only pairs whose second operand
			// is at least 1 and divides the first.
			answer = firstOperand / secondOperand;
			break;
		default:
			break;
		}
		String result = firstOperand + " " + operator + " " + secondOperand + " = " + answer;
			mathExp.setText(result);
		}
}
