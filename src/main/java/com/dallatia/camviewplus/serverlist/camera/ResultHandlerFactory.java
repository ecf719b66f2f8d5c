package com.dallatia.camviewplus.serverlist.camera;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;

/**
 * Factory which returns the correct {@link ResultHandler}
 * given a {@link Result}.
 *
 */
public final class ResultHandlerFactory{

    /**
     * Private constructor.
     */
    private ResultHandlerFactory() {
    }

    /**
     * Given an {@link Result} returns the corresponding
     * {@link ResultHandler}.
     * @param activity : {@link CaptureActivity} object.
     * @param result   : {@link Result} from scanning.
     * @return {@link ResultHandler} associated to the {@link Result}
     */
    public static ResultHandler makeResultHandler(CaptureActivity activity, Result result) {
        // Every result gets the same ResultHandler type, whatever kind of ParsedResult it holds.
        ParsedResult parsedResult = parseResult(result);
        return new ResultHandler(activity, parsedResult);
    }


    /**
     * Parses the scanned result with {@link ResultParser}.
     * @param result : {@link Result} as a result of a scanning.
     * @return {@link ParsedResult} object.
     */
    private static ParsedResult parseResult(Result result) {

        // ZXing's parser always returns some ParsedResult, falling back to a plain text result
        // when no specific format matches.
        return ResultParser.parseResult(result);
    }
}
