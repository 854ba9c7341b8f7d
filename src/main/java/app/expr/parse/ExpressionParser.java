/*
 * Turns an expression string into a token tree once and then evaluates that tree against JSON data
 * as often as needed. A static chain of step parsers, shared by all instances, consumes the source
 * piece by piece onto a per-instance token deque. buildTree loops until all input is used,
 * reverses the tokens into a list and hands that list to the tree builder. Only the root node is
 * kept afterwards.
 */
package app.expr.parse;

import app.expr.function.ExpressionParseException;
import app.parser.step.ParseStep;
import app.parser.step.impl.AbstractStepParser;
import app.parser.step.impl.CloseParenParser;
import app.parser.step.impl.CommaParser;
import app.parser.step.impl.FunctionParser;
import app.parser.step.impl.NumberParser;
import app.parser.step.impl.OpenParenParser;
import app.parser.step.impl.OperatorParser;
import app.parser.step.impl.PropertyParser;
import app.parser.step.impl.StringParser;
import app.parser.step.impl.WhitespaceParser;
import app.lib.expression.engine.parser.ast.ExpressionToken;
import app.lib.expression.engine.parser.support.ExpressionTreeBuilder;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 表达式解析类，
 * 解析表达式，生成树形结构
 * 执行树形结构
 * 一次性解析流程
 */
public class ExpressionParser {

    /** 解析过程中产生的token */
    private Deque<ExpressionToken> tokenStack;
    /** 表达式树的根节点 */
    private ExpressionToken rootNode;
    /** 解析语法 */
    private final ParseStep grammar;
    /** 编译表达式语法 */
    private static final ParseStep ROOT_GRAMMAR;
    /** 待解析的表达式 */
    private String source;

    /** 初始化编译表达式语法 */
    static {
        // Array order sets chain order: the first parser runs outermost and can pass the input on
        // to the steps after it.
        AbstractStepParser[] parsers = {
            new WhitespaceParser(),
            new OpenParenParser(),
            new CloseParenParser(),
            new StringParser(),
            new FunctionParser(),
            new CommaParser(),
            new NumberParser(),
            new PropertyParser(),
            new OperatorParser()
        };
        // 链尾：不消费任何字符，直接返回当前offset
        ParseStep next = new ParseStep() {
            // Returning the offset unchanged is what buildTree reads as an unrecognized character.
            @Override
            public int parseNext(String input, int offset, Deque<ExpressionToken> tokenStack) {
                return offset;
            }
        };
        // Walking backwards wraps each parser around the chain built so far, so parsers[0] ends up
        // running first.
        for (int i = parsers.length - 1; i > -1; --i) {
            final AbstractStepParser parser = parsers[i];
            final ParseStep _next = next;
            // 将解析器串成一条链，每个解析器可交给下一个解析器处理
            next = new ParseStep() {
                @Override
                public int parseNext(String input, int offset, Deque<ExpressionToken> tokenStack) {
                    return parser.parse(input, offset, tokenStack, _next);
                }
            };
        }
        ROOT_GRAMMAR = next;
    }

    /**
     * Any exception from the steps or from the tree builder is rethrown as
     * ExpressionParseException carrying the source text.
     */
    private ExpressionParser(String source, ParseStep grammar) {
        this.tokenStack = new LinkedList<>();
        this.grammar = grammar;
        this.source = source;
        try {
            buildTree(); // 构造表达式解析树
        } catch (Exception e) {
            throw new ExpressionParseException(source, e);
        }
    }

    /**
     * 解析表达式，创建表达式解析器
     * @param expression 表达式
     */
    public static ExpressionParser parse(String expression) {
        return new ExpressionParser(expression, ROOT_GRAMMAR);
    }

    /**
     * 构造解析树：逐段解析表达式生成token，再由token构建表达式树
     */
    private void buildTree() {
        int offset = 0;
        int nextOffset;
        // 解析从表达式最左端开始
        int sourceLen = source.length();
        // 解析表达式，构造出最终的 tokenStack
        while(offset < sourceLen) {
            nextOffset = grammar.parseNext(source, offset, tokenStack);
            // 没有解析器能识别当前字符，抛异常
            if(nextOffset == offset){
                // The message shows the text consumed so far, not the unrecognized character
                // itself.
                throw new IllegalArgumentException("Unrecognized expression, unrecognized characters encountered during parsing:"
                                                +source.substring(0, offset));
            }
            // 继续下次解析
            offset = nextOffset;
        }
        // 将tokenStack中的token逆序放入列表
        List<ExpressionToken> treeElements = new ArrayList<>();
        ExpressionToken token;
        // Each token taken from the head is inserted at index 0, so the list holds the deque in
        // reverse; head-to-tail C, B, A becomes A, B, C.
        while((token = tokenStack.pollFirst()) != null) {
            treeElements.add(0, token);
        }

        // offset equals sourceLen here, since the loop only exits once all input has been
        // consumed.
        rootNode = ExpressionTreeBuilder.build(treeElements, source, offset);
        // 解析完成后不再需要tokenStack
        tokenStack = null;
    }
    /**
     * 使用表达式解析器，计算表达式的值
     * @param data 数据
     * @return 返回表达式计算的结果
     */
    public <T> T evaluate(JSONObject data) {
        // The single record goes under "default_key" so it follows the same path as evaluateMap.
        Map<String, JSONObject> mapData = new HashMap<>();
        mapData.put("default_key", data);
        return this.evaluateMap(mapData);
    }

    /**
     * 使用表达式解析器，计算表达式的值
     * @param  data 按key存放的数据
     * @return 返回表达式计算的结果
     */
    public <T> T evaluateMap(Map<String, JSONObject> data) {
        // The cast is unchecked: a T that does not match the node's result fails with
        // ClassCastException at the caller's assignment.
        return (T) rootNode.evaluate(data);
    }
}
