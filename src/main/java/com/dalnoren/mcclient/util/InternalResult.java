package com.dalnoren.mcclient.util;

/**
 * This class is used to encapsulate the result or error information
 *
 * @param <Result> type of the encapsulated result
 */
class InternalResult<Result> {

		private boolean errorFlag = false;
		private Throwable error = null;
		private Result result = null;
		
		public InternalResult(Result result){
			this.result = result;
			this.errorFlag = false;
		}
		
		public InternalResult(Throwable e){
			this.error = e;
			this.errorFlag = true;
		}

		protected boolean isErrorFlag() {
			return errorFlag;
		}

		protected Throwable getError() {
			return error;
		}

		protected Result getResult() {
			return result;
		}
		
	}
