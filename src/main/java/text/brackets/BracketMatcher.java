/*
 * Describes a bracket pair by its characters and length, with token comparison and segment
 * swapping.
 */
package text.brackets;

import tokens.Token;

import segments.TextSegment;

public interface BracketMatcher {

    int compareTokens(Token left, Token right);

    void swapRange(TextSegment start, TextSegment end, int length);

    int getLength();

    char getOpenChar();

    char getCloseChar();
}
